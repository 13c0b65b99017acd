/*
 * Signs a user in with a number (or an email, when the email label is shown) and a password.
 * userSignIn checks the form with validate, disables the login button and shows an RTL progress
 * dialog, then calls UserAPI.login. On success the callback either saves the returned profile to
 * preferences and opens the dashboard, or, for an account that is not activated, requests an
 * activation code and shows a code dialog. Each failure path re-enables the button and shows a
 * toast, and other taps open the sign-up screen or a mobile verification dialog.
 */
package com.melmera.drycleaning.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityLoginBinding;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.fragment.VerifyCodeDialogFragment;
import com.melmera.drycleaning.view.fragment.VerifyMobileDialogFragment;

public class LoginActivity extends JSONActivity {
    /**
     * Inflated in onCreate; every other method reads the form fields and the button through it, so
     * none of them may run before onCreate.
     */
    private ActivityLoginBinding loginBinding;

    /**
     * Replaced on each sign-in attempt; the login callback dismisses whichever dialog was created
     * last.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The binding sets the content view again, and its hierarchy is the one the listeners
        // below attach to.
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        loginBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                userSignIn();
            }
        });

        loginBinding.loginForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(LoginActivity.this, "فراموشی رمز عبور", Toast.LENGTH_SHORT).show();
            }
        });
        loginBinding.loginSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signUp=new Intent(LoginActivity.this,SignUpActivity.class);
                startActivity(signUp);
            }
        });

        // Tapping loginForgotPassword opens VerifyMobileDialogFragment under the tag
        // "verifyMobile".
        loginBinding.loginForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifyMobileDialogFragment changePassword = new VerifyMobileDialogFragment();
                changePassword.show(getSupportFragmentManager(), "verifyMobile");
            }
        });
    }


    /**
     * Nothing is sent unless validate passes; on failure only the button is re-enabled. The button
     * stays disabled while the request runs, so repeated taps cannot start a second login.
     */
    public void userSignIn() {
        if (!validate()) {
            onLoginFailed();
            return;
        }

        loginBinding.btnLogin.setEnabled(false);

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Light_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.login_authentication_message));

        // Digits typed in another script are converted to ASCII before sending, and these
        // converted values are also what get saved to preferences.
        final String username = Utilities.numbersToEnglish(loginBinding.inputNumber.getText().toString());
        final String password = Utilities.numbersToEnglish(loginBinding.inputPassword.getText().toString());


        progressDialog.show();
        // The dialog's content view is only available after show(), so the layout direction is set
        // once it is displayed; a null view is left as is.
        View mContentView = progressDialog.findViewById(android.R.id.content);
        if (mContentView != null) {
            mContentView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        final UserAPI userAPI = new UserAPI(this, this);
        // The callback handles three outcomes: a null result means no response, a non-success
        // result shows its message, and success branches on whether the account is activated.
        userAPI.login(username, password, new AsyncResponseListener<Result>() {
            @Override
            public void onAsyncResponse(Result result, boolean isSuccess) {
                progressDialog.dismiss();
                if (result != null) {
                    if (isSuccess) {
                        if (result.isActivated()) {

                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.REGISTER_ID, result.getId());
                            // The display name is taken from the result's message field, not from
                            // a separate name field.
                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.NAME, result.getMessage());
                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.EMAIL, result.getEmail());
                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.USERNAME, username);
                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.PASSWORD, password);
                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.MOBILE, result.getMobile());

                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.MOAREFI_CODE, result.getMoarefiCode());
                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.FRIEND_LINK, result.getFriendLink());

                            // The dashboard starts as a new cleared task, so back navigation
                            // cannot return to this login screen.
                            moveOnToMainActivity();

                        } else {
                            // For an inactive account only the credentials are saved here; the
                            // profile fields are not written.
                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.USERNAME, username);
                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.PASSWORD, password);

                            // Reuses the same UserAPI to request an activation code for the
                            // returned id. On success the id from this second response replaces
                            // REGISTER_ID and the code dialog is shown, with the login button left
                            // disabled.
                            userAPI.SendActivationRequest(result.getId(), new AsyncResponseListener<Result>() {
                                @Override
                                public void onAsyncResponse(Result result, boolean isSuccess) {
                                    if (result != null) {
                                        if (isSuccess) {
                                            Utilities.addToPreferences(LoginActivity.this, Globals.Constants.PreferencesTypes.REGISTER_ID, result.getId());
                                            VerifyCodeDialogFragment verifyCodeDialogFragment = new VerifyCodeDialogFragment();
                                            verifyCodeDialogFragment.show(getSupportFragmentManager(), "verify");
                                        } else {
                                            loginBinding.btnLogin.setEnabled(true);
                                            Toast.makeText(LoginActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        loginBinding.btnLogin.setEnabled(true);
                                        Toast.makeText(LoginActivity.this, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    } else {
                        loginBinding.btnLogin.setEnabled(true);
                        Toast.makeText(LoginActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loginBinding.btnLogin.setEnabled(true);
                    Toast.makeText(LoginActivity.this, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only re-enables the button; validate has already set the field errors that show what is
     * wrong.
     */
    public void onLoginFailed() {
        loginBinding.btnLogin.setEnabled(true);
    }

    /**
     * Checks whichever identifier is visible: the number field if its label is visible, else the
     * email field if its label is visible; if neither label is visible, no identifier is checked.
     * The password needs at least 6 characters, so "12345" fails and "123456" passes. All checks
     * run, so every error shows at once, and each passing field has its error cleared.
     */
    public boolean validate() {
        boolean valid = true;

        String number = loginBinding.inputNumber.getText().toString();
        String email = loginBinding.inputEmail.getText().toString();
        String password = loginBinding.inputPassword.getText().toString();

        if (loginBinding.labelNumber.getVisibility() == View.VISIBLE) {
            if (number.isEmpty()) {
                loginBinding.inputNumber.setError(getString(R.string.login_invalid_number));
                valid = false;
            } else {
                loginBinding.inputNumber.setError(null);
            }
        } else if (loginBinding.labelEmail.getVisibility() == View.VISIBLE) {
            if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                loginBinding.inputEmail.setError(getString(R.string.login_invalid_email));
                valid = false;
            } else {
                loginBinding.inputEmail.setError(null);
            }
        }

        if (password.isEmpty() || password.length() < 6) {
            loginBinding.inputPassword.setError(getString(R.string.login_invalid_password));
            valid = false;
        } else {
            loginBinding.inputPassword.setError(null);
        }

        return valid;
    }

    /**
     * Opens the address detail screen marked as the primary address, clearing the task the same
     * way as moveOnToMainActivity.
     */
    public void moveOnToAddressActivity() {
        Intent intent = new Intent(LoginActivity.this, AddressDetailActivity.class);
        intent.putExtra("isPrimaryAddress", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void moveOnToMainActivity() {
        Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
