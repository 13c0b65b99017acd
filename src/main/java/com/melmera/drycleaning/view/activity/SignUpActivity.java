/*
 * Collects sign-up details, validates them, then registers the user in two server steps.
 * userSignUp shows a progress dialog and waits one second before calling register. If register
 * returns no error, it sends an activation request with the returned ID. If that succeeds, it
 * saves the ID, phone number and password to preferences and opens the verification code dialog.
 * The progress dialog is dismissed at the end of whichever path stops the chain.
 */
package com.melmera.drycleaning.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivitySignUpBinding;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.fragment.VerifyCodeDialogFragment;

public class SignUpActivity extends JSONActivity {

    private ProgressDialog progressDialog;
    private ActivitySignUpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The title comes from string resources, unlike the literal titles in the other screens.
        binding.myToolbar.setTitle(getResources().getString(R.string.sign_up_title));

        binding.signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                userSignUp();
            }
        });

        binding.singUpRolesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the surrounding row toggles the terms checkbox, not just the
                // box itself.
                binding.signUpRolesChk.setChecked(!binding.signUpRolesChk.isChecked());
            }
        });

        binding.txtSignUpShowRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens RolesActivity, which loads and shows the terms text.
                Intent intent = new Intent(SignUpActivity.this, RolesActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the address screen marked as the primary address. The two flags clear the current
     * task, so back does not return to sign-up.
     */
    public void moveOnToAddressActivity() {
        Intent intent = new Intent(this, AddressDetailActivity.class);
        intent.putExtra("isPrimaryAddress", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
    }

    public void userSignUp() {
        // Invalid input stops before any dialog or network call; validate has already set the
        // field errors.
        if (!validate()) {
            onSignUpFailed();
            return;
        }

        // Disabled while the dialog appears, to block repeat taps. The delayed runnable enables it
        // again before the request is sent.
        binding.signUpBtn.setEnabled(false);

        // Kept in a field so each nested callback can dismiss it.
        progressDialog = new ProgressDialog(SignUpActivity.this, R.style.AppTheme_Light_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.sending_information));

        progressDialog.show();
        // The dialog's content view only exists once show() has run, so it is looked up afterwards
        // and switched to right-to-left.
        View view = progressDialog.findViewById(android.R.id.content);
        if (view != null) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // The button is usable again, but the progress dialog still covers the
                        // screen until a reply arrives.
                        binding.signUpBtn.setEnabled(true);

                        final UserAPI userAPI = new UserAPI(SignUpActivity.this, SignUpActivity.this);
                        // Arguments go in the order name, phone number, email, password, referral
                        // code. Email and referral code may be empty, because validate does not
                        // check them.
                        userAPI.register(binding.inputName.getText().toString(),
                                binding.inputNumber.getText().toString(),
                                binding.inputEmail.getText().toString(),
                                binding.inputPassword.getText().toString(),
                                binding.inputReagentCode.getText().toString(),
                                new AsyncResponseListener<Result>() {
                                    @Override
                                    public void onAsyncResponse(Result response, boolean success) {
                                        // A null response means no usable reply, which gets a
                                        // generic error. A non-null response with an error flag
                                        // shows the server's message.
                                        if (response != null) {
                                            // Only an error-free registration goes on to the
                                            // activation request, using the ID the server
                                            // returned.
                                            if (!response.isError()) {
                                                // send activation code
                                                userAPI.SendActivationRequest(response.getId(),
                                                        new AsyncResponseListener<Result>() {
                                                            @Override
                                                            public void onAsyncResponse(Result response, boolean success) {
                                                                if (response != null) {
                                                                    // Here the success flag decides, not the response's
                                                                    // error field. A failed call with a body shows the
                                                                    // message from that body.
                                                                    if (success) {
                                                                        // The stored ID is the one from the activation
                                                                        // reply, not the registration reply.
                                                                        // RequestDetailActivity later reads it as the user
                                                                        // ID.
                                                                        Utilities.addToPreferences(SignUpActivity.this,
                                                                                Globals.Constants.PreferencesTypes.REGISTER_ID,
                                                                                response.getId());
                                                                        // The phone number is saved as the username, and the
                                                                        // password is saved as typed, both taken from the
                                                                        // form when the reply arrives.
                                                                        Utilities.addToPreferences(SignUpActivity.this,
                                                                                Globals.Constants.PreferencesTypes.USERNAME, binding.inputNumber.getText().toString());
                                                                        Utilities.addToPreferences(SignUpActivity.this,
                                                                                Globals.Constants.PreferencesTypes.PASSWORD, binding.inputPassword.getText().toString());

                                                                        VerifyCodeDialogFragment verifyCodeDialogFragment = new VerifyCodeDialogFragment();
                                                                        verifyCodeDialogFragment.show(getSupportFragmentManager(), "verify");
                                                                    } else
                                                                        Toast.makeText(SignUpActivity.this,
                                                                                response.getMessage(), Toast.LENGTH_SHORT).show();
                                                                } else
                                                                    Toast.makeText(SignUpActivity.this,
                                                                            "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                // The dialog stays up until the activation reply.
                                                                progressDialog.dismiss();
                                                            }
                                                        });
                                            } else {
                                                // Registration returned an error, so no activation
                                                // request is sent and the dialog is closed here.
                                                Toast.makeText(SignUpActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                                progressDialog.dismiss();
                                            }
                                        } else {
                                            Toast.makeText(SignUpActivity.this, "خطا در ثبت نام", Toast.LENGTH_SHORT).show();
                                            progressDialog.dismiss();
                                        }
                                    }
                                });
                    }
                }, 1000
        );
    }

    /**
     * Only re-enables the button. Field errors are left in place for the user to correct.
     */
    public void onSignUpFailed() {
        binding.signUpBtn.setEnabled(true);
    }

    /**
     * Every field is checked on each call rather than stopping at the first failure, so all errors
     * appear at once.
     */
    public boolean validate() {
        boolean valid = true;

        String name = binding.inputName.getText().toString();
        String number = binding.inputNumber.getText().toString();
        String password = binding.inputPassword.getText().toString();

        if (name.isEmpty()) {
            binding.inputName.setError(getString(R.string.sign_up_invalid_name));
            valid = false;
        } else
            binding.inputName.setError(null);

        // The number must match Patterns.PHONE, be at most 11 characters and start with "09". For
        // example "09123456789" passes, "9123456789" fails the prefix, and "091234567890" (12
        // characters) fails the length.
        if (number.isEmpty() || !Patterns.PHONE.matcher(number).matches() || number.length() > 11 ||
                !number.startsWith("09")) {
            binding.inputNumber.setError(getString(R.string.login_invalid_number));
            valid = false;
        } else
            binding.inputNumber.setError(null);

        // Email is never validated; any earlier error on it is cleared.
        binding.inputEmail.setError(null);

        // At least six characters, so "12345" is rejected and "123456" is accepted.
        if (password.isEmpty() || password.length() < 6) {
            binding.inputPassword.setError(getString(R.string.login_invalid_password));
            valid = false;
        } else
            binding.inputPassword.setError(null);

        // The checkbox has no error slot, so a toast reports that agreeing to the terms is
        // required.
        if (!binding.signUpRolesChk.isChecked()) {
            Toast.makeText(SignUpActivity.this, "موافقت با قوانین الزامی می باشد", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }
}
