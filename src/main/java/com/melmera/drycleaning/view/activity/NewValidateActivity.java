/*
 * Collects the verification code sent to the mobile number passed in the launching intent and
 * checks it with the server. Both the login button and the text watcher, which fires when the
 * input reaches four characters, go through validateVerifyCode, which checks that the code is not
 * empty, disables the button, shows a progress dialog and calls UserAPI.validateNew1. If the reply
 * carries an id other than "0", the profile fields are saved to preferences and the dashboard
 * opens in a fresh task. An id of "0" forwards the mobile and code to the sign-up screen. If the
 * intent has no extras, the button only shows an error toast and goes back.
 */
package com.melmera.drycleaning.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityNewValidateBinding;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

public class NewValidateActivity extends JSONActivity {

    /**
     * Set in onCreate and read by every click handler, the watcher and the server callback.
     */
    ActivityNewValidateBinding loginBinding;
    /**
     * Taken from the "mobile" extra and stays null when there are no extras; it is sent with the
     * code, stored as USERNAME on success and forwarded to sign-up.
     */
    String mobile;
    /**
     * Only chooses the button label; both labels lead to the same validateVerifyCode call.
     */
    boolean mobileExists;
    /**
     * Kept as a field because the asynchronous callback must dismiss it; each submission replaces
     * it with a new dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_validate);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_validate);

        loginBinding.btnEditNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mobile = extras.getString("mobile");
            mobileExists = extras.getBoolean("mobileExists");
            String message = "کد تایید به شماره " + mobile + " ارسال شده است\n" +
                    "برای ورود لطفا این کد را وارد نمایید";
            loginBinding.txtVerifyExplain.setText(Utilities.numbersToPersian(message));

            // The first label is used for a number that already has an account and the second for
            // registration; the server reply, not this flag, decides where the user goes next.
            if (mobileExists) {
                loginBinding.btnLogin.setText("ورود");
            } else {
                loginBinding.btnLogin.setText("ثبت نام");
            }
            loginBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewValidateActivity.this.validateVerifyCode();
                }
            });

        } else {
            // Without extras there is no mobile number to verify, so the button never reaches the
            // server.
            loginBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(NewValidateActivity.this, "در اجرای عملیات خطایی رخ داده است", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
            });
        }
        // Starts the recursive touch-listener setup from the layout's root view with id parent.
        setupUI(findViewById(R.id.parent));
        loginBinding.inputVerify.addTextChangedListener(mTextEditorWatcher);
    }

    // Submits the code automatically once four characters have been entered.
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void afterTextChanged(Editable s) {
            // Uses equality, so it fires on each change that leaves exactly four characters:
            // typing the fourth digit submits, and deleting from five back to four submits again.
            if (s.length() == 4) {
                NewValidateActivity.this.validateVerifyCode();
            }
        }
    };

    // Hides the soft keyboard when any view other than an EditText is touched.
    public void setupUI(View view) {
        // ViewGroups also get the listener before their children are walked, so touching empty
        // space in a container hides the keyboard too.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Utilities.hideSoftKeyboard(NewValidateActivity.this);
                    // Returning false leaves the touch unconsumed, so buttons and other views
                    // still get their own click handling.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public void validateVerifyCode() {
        // validate only rejects an empty input; on failure the button is re-enabled and no dialog
        // is shown.
        if (!validate()) {
            onLoginFailed();
            return;
        }
        // Stops repeat submissions while the request is pending; the callback turns the button
        // back on for every outcome.
        loginBinding.btnLogin.setEnabled(false);
        progressDialog = new ProgressDialog(NewValidateActivity.this,
                R.style.AppTheme_Light_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.login_authentication_message));
        // The converted code is used both for the request and, on the "0" path, as the extra
        // passed to sign-up.
        final String verifyCode = Utilities.numbersToEnglish(loginBinding.inputVerify.getText().toString());
        progressDialog.show();
        // The dialog's content view is looked up only after show(), and its layout direction is
        // set to right-to-left when it is found.
        View rootView = progressDialog.findViewById(android.R.id.content);
        if (rootView != null) {
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        new UserAPI(this, NewValidateActivity.this).validateNew1(mobile, verifyCode,
                new AsyncResponseListener<Result>() {
                    @Override
                    public void onAsyncResponse(Result result, boolean bSuccess) {
                        progressDialog.dismiss();
                        loginBinding.btnLogin.setEnabled(true);
                        // A null result is reported as a connection error, while a non-null result
                        // with bSuccess false shows the server's own message.
                        if (result != null) {
                            if (bSuccess) {
                                // The id decides the route: any value other than "0" is stored as
                                // REGISTER_ID with the other profile fields, and the name is read
                                // from getMessage().
                                if (!result.getId().equals("0")) {
                                    Utilities.addToPreferences(NewValidateActivity.this, Globals.Constants.PreferencesTypes.REGISTER_ID, result.getId());
                                    Utilities.addToPreferences(NewValidateActivity.this, Globals.Constants.PreferencesTypes.NAME, result.getMessage());
                                    Utilities.addToPreferences(NewValidateActivity.this, Globals.Constants.PreferencesTypes.EMAIL, result.getEmail());
                                    Utilities.addToPreferences(NewValidateActivity.this, Globals.Constants.PreferencesTypes.USERNAME, mobile);
                                    Utilities.addToPreferences(NewValidateActivity.this, Globals.Constants.PreferencesTypes.PASSWORD, "");
                                    Utilities.addToPreferences(NewValidateActivity.this, Globals.Constants.PreferencesTypes.MOBILE, result.getMobile());
                                    Utilities.addToPreferences(NewValidateActivity.this, Globals.Constants.PreferencesTypes.MOAREFI_CODE, result.getMoarefiCode());
                                    Utilities.addToPreferences(NewValidateActivity.this, Globals.Constants.PreferencesTypes.FRIEND_LINK, result.getFriendLink());
                                    moveOnToMainActivity();
                                } else {
                                    moveOnToNewSignUpActivity(mobile, verifyCode);
                                }
                            } else {
                                Toast.makeText(NewValidateActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(NewValidateActivity.this, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void moveOnToMainActivity() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK makes the dashboard the only activity in a new task,
        // so Back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Started without flags, so this screen stays on the back stack beneath sign-up.
     */
    public void moveOnToNewSignUpActivity(String mobile, String verifyCode) {
        Intent intent = new Intent(this, NewSignUpActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("verifyCode", verifyCode);
        startActivity(intent);
    }

    public void onLoginFailed() {
        loginBinding.btnLogin.setEnabled(true);
    }

    /**
     * Also sets or clears the input's error text, so a corrected entry loses its earlier error
     * mark.
     */
    public boolean validate() {
        boolean valid = true;
        String verifyCode = loginBinding.inputVerify.getText().toString();

        if (verifyCode.isEmpty()) {
            loginBinding.inputVerify.setError(getString(R.string.login_new_invalid_verify_code));
            valid = false;
        } else {
            loginBinding.inputVerify.setError(null);
        }
        return valid;
    }
}
