/*
 * Launch screen: it first reports the installed version to the server and, once the server
 * answers, decides where to go. route picks a path from stored preferences. signIn then stores the
 * returned profile and opens the dashboard, falls back to LoginActivity, or asks for an activation
 * code through VerifyCodeDialogFragment. open clears the task, so Back cannot return to the
 * splash.
 */
package com.melmera.drycleaning.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.SystemAPI;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.fragment.VerifyCodeDialogFragment;

/**
 * Launcher: checks the app version, then signs in again with stored credentials or opens the
 * dashboard or the mobile sign-in.
 */
public class SplashActivity extends JSONActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        String version = "";
        try {
            // If the package lookup fails, the version keeps its initial value and is still sent.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Routing goes on whether or not the version check answers.
        new SystemAPI(this, this).getCurrentVersion(version, new AsyncResponseListener<Result>() {
            @Override
            public void onAsyncResponse(Result result, boolean success) {
                // A non-empty message from the version check is shown as a toast before routing.
                if (result != null && !Utilities.isNullOrEmpty(result.getMessage())) {
                    Toast.makeText(SplashActivity.this, result.getMessage(), Toast.LENGTH_LONG).show();
                }
                route();
            }
        });
    }

    private void route() {
        String username = Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.USERNAME);
        String password = Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.PASSWORD);
        // Credentials are checked before the register id, so a user with both signs in again and
        // refreshes the stored profile.
        if (!Utilities.isNullOrEmpty(username) && !Utilities.isNullOrEmpty(password)) {
            signIn(username, password);
        } else if (!Utilities.isNullOrEmpty(Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.REGISTER_ID))) {
            open(DashboardActivity.class);
        } else {
            open(MiddleActivity.class);
        }
    }

    /** As LoginActivity.userSignIn, with the stored credentials. */
    private void signIn(String username, String password) {
        final UserAPI userAPI = new UserAPI(this, this);
        userAPI.login(username, password, new AsyncResponseListener<Result>() {
            @Override
            public void onAsyncResponse(Result result, boolean isSuccess) {
                // A null result and a failed call both send the user to LoginActivity.
                if (result == null || !isSuccess) {
                    open(LoginActivity.class);
                } else if (result.isActivated()) {
                    Utilities.addToPreferences(SplashActivity.this, Globals.Constants.PreferencesTypes.REGISTER_ID, result.getId());
                    // The display name is read from the answer's message field, as
                    // StandInTest.newUser also does.
                    Utilities.addToPreferences(SplashActivity.this, Globals.Constants.PreferencesTypes.NAME, result.getMessage());
                    Utilities.addToPreferences(SplashActivity.this, Globals.Constants.PreferencesTypes.EMAIL, result.getEmail());
                    Utilities.addToPreferences(SplashActivity.this, Globals.Constants.PreferencesTypes.MOBILE, result.getMobile());
                    Utilities.addToPreferences(SplashActivity.this, Globals.Constants.PreferencesTypes.MOAREFI_CODE, result.getMoarefiCode());
                    Utilities.addToPreferences(SplashActivity.this, Globals.Constants.PreferencesTypes.FRIEND_LINK, result.getFriendLink());
                    open(DashboardActivity.class);
                } else {
                    // For an account that is not yet activated, an activation code is requested
                    // for the returned id; the inner result shadows the outer one.
                    userAPI.SendActivationRequest(result.getId(), new AsyncResponseListener<Result>() {
                        @Override
                        public void onAsyncResponse(Result result, boolean isSuccess) {
                            if (result != null && isSuccess) {
                                // The id from the activation answer replaces the stored register
                                // id before the code dialog opens; the splash is not finished
                                // here, so the dialog shows over it.
                                Utilities.addToPreferences(SplashActivity.this, Globals.Constants.PreferencesTypes.REGISTER_ID, result.getId());
                                VerifyCodeDialogFragment verify = new VerifyCodeDialogFragment();
                                verify.show(getSupportFragmentManager(), "verify");
                            } else {
                                // Shows the server's message when there is one, otherwise a fixed
                                // error text, then falls back to LoginActivity.
                                Toast.makeText(SplashActivity.this, result != null ? result.getMessage() : "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                open(LoginActivity.class);
                            }
                        }
                    });
                }
            }
        });
    }

    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // NEW_TASK with CLEAR_TASK removes every activity in the task before the new one starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** Called by VerifyCodeDialogFragment once the account is activated. */
    public void moveOnToAddressActivity() {
        Intent intent = new Intent(this, AddressDetailActivity.class);
        // The flags clear the task, so this activity and its dialog go with it.
        intent.putExtra("isPrimaryAddress", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
