/*
 * Completes registration for a mobile number passed in the launching intent. With extras present,
 * the number is shown read-only and the sign-up button runs signUp; without extras, the button
 * only shows an error toast and goes back. signUp validates the name, disables the button behind
 * an RTL progress dialog and calls registerNew1. On success it saves the returned profile to
 * preferences and opens the dashboard as a new task; on failure it re-enables the button and shows
 * a toast.
 */
package com.melmera.drycleaning.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityNewSignUpBinding;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

public class NewSignUpActivity extends JSONActivity {

    ActivityNewSignUpBinding binding;
    private ProgressDialog progressDialog;

    /**
     * Set from the "mobile" extra; this value, not the text in the disabled field, is sent to
     * registerNew1 and saved as the username.
     */
    String mobile;
    String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_up);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_sign_up);


        Bundle bundle = getIntent().getExtras();
        // When extras are missing there is no number to register, so the button is wired to leave
        // the screen instead of sending a request.
        if (bundle != null) {

            mobile = bundle.getString("mobile");
            verifyCode = bundle.getString("verifyCode");

            binding.inputNumber.setText(mobile);
            binding.inputNumber.setEnabled(false);

            binding.signUpBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    signUp();
                }
            });

        } else {
            binding.signUpBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Toast.makeText(NewSignUpActivity.this, "در اجرای عملیات خطایی رخ داده است", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
            });
        }


    }

    public void signUp() {
        if (!validate()) {
            onSignUpFailed();
            return;
        }

        binding.signUpBtn.setEnabled(false);

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Light_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.login_authentication_message));

        // Name, email and reagentCode are digit-normalised before sending; validate does not check
        // email or reagentCode, so empty values are sent as they are.
        final String name = Utilities.numbersToEnglish(binding.inputName.getText().toString());
        final String email = Utilities.numbersToEnglish(binding.inputEmail.getText().toString());
        final String reagentCode = Utilities.numbersToEnglish(binding.inputReagentCode.getText().toString());

        progressDialog.show();
        View mContentView = progressDialog.findViewById(android.R.id.content);
        if (mContentView != null) {
            mContentView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        UserAPI userAPI = new UserAPI(this, this);

        // The callback has three outcomes: a null result means no response, a non-success result
        // shows its message, and success stores the profile.
        userAPI.registerNew1(name, mobile, email, reagentCode,
                new AsyncResponseListener<Result>() {
                    @Override
                    public void onAsyncResponse(Result result, boolean isSuccess) {
                        progressDialog.dismiss();

                        if (result != null) {
                            if (isSuccess) {

                                Utilities.addToPreferences(NewSignUpActivity.this, Globals.Constants.PreferencesTypes.REGISTER_ID, result.getId());
                                // As in the login flow, the stored name comes from the result's
                                // message field.
                                Utilities.addToPreferences(NewSignUpActivity.this, Globals.Constants.PreferencesTypes.NAME, result.getMessage());
                                Utilities.addToPreferences(NewSignUpActivity.this, Globals.Constants.PreferencesTypes.EMAIL, result.getEmail());
                                // The saved username is the mobile number passed in, and the
                                // password preference is written as an empty string because this
                                // screen has no password field.
                                Utilities.addToPreferences(NewSignUpActivity.this, Globals.Constants.PreferencesTypes.USERNAME, mobile);
                                Utilities.addToPreferences(NewSignUpActivity.this, Globals.Constants.PreferencesTypes.PASSWORD, "");
                                Utilities.addToPreferences(NewSignUpActivity.this, Globals.Constants.PreferencesTypes.MOBILE, result.getMobile());

                                Utilities.addToPreferences(NewSignUpActivity.this, Globals.Constants.PreferencesTypes.MOAREFI_CODE, result.getMoarefiCode());
                                Utilities.addToPreferences(NewSignUpActivity.this, Globals.Constants.PreferencesTypes.FRIEND_LINK, result.getFriendLink());

                                moveOnToMainActivity();

                            } else {
                                binding.signUpBtn.setEnabled(true);
                                Toast.makeText(NewSignUpActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            binding.signUpBtn.setEnabled(true);
                            Toast.makeText(NewSignUpActivity.this, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the sign-up screen and everything before it from the stack,
     * so back from the dashboard cannot return here.
     */
    public void moveOnToMainActivity() {
        Intent intent = new Intent(NewSignUpActivity.this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void onSignUpFailed() {
        binding.signUpBtn.setEnabled(true);
    }

    /**
     * Only the name is required; an empty name sets its error and returns false. Errors on the
     * email and number fields are always cleared, so earlier errors on them neither block sign-up
     * nor stay on screen.
     */
    public boolean validate() {
        boolean valid = true;

        String name = binding.inputName.getText().toString();

        if (name.isEmpty()) {
            binding.inputName.setError(getString(R.string.sign_up_invalid_name));
            valid = false;
        } else {
            binding.inputName.setError(null);
        }

        binding.inputEmail.setError(null);
        binding.inputNumber.setError(null);

        return valid;
    }
}
