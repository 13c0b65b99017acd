/*
 * Collects a mobile number and agreement to the rules, then asks the server how to continue.
 * enterVerifyStep validates the form, disables the button behind an RTL progress dialog and calls
 * loginNew1. On success it opens NewValidateActivity with the number and whether the server
 * reported it as existing. setupUI makes a touch on any non-text view hide the soft keyboard, and
 * a tap on the rules text opens RolesActivity.
 */
package com.melmera.drycleaning.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityMiddleBinding;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Utilities;

public class MiddleActivity extends JSONActivity {
    ActivityMiddleBinding loginBinding;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_middle);
        loginBinding.btnMiddle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterVerifyStep();
            }
        });

        loginBinding.txtMiddleRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent rolesIntent=new Intent(MiddleActivity.this,RolesActivity.class);
                startActivity(rolesIntent);
            }
        });
        setupUI(findViewById(R.id.parent));

    }

    /**
     * Walks the view tree recursively from the given root. Each view that is not an EditText gets
     * a touch listener that hides the keyboard and returns false, so the touch still reaches the
     * view's normal handling. Text fields are skipped, so touching them keeps the keyboard open.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Utilities.hideSoftKeyboard(MiddleActivity.this);
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                setupUI(((ViewGroup) view).getChildAt(i));
        }
    }


    public void  enterVerifyStep() {
        if (!validate()) {
            onLoginFailed();
            return;
        }

        loginBinding.btnMiddle.setEnabled(false);

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Light_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.login_authentication_message));

        final String mobile = Utilities.numbersToEnglish(loginBinding.inputNumber.getText().toString());


        progressDialog.show();
        View mContentView = progressDialog.findViewById(android.R.id.content);
        if (mContentView != null) {
            mContentView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        final UserAPI userAPI = new UserAPI(this, this);
        userAPI.loginNew1(mobile, new AsyncResponseListener<Result>() {
            @Override
            public void onAsyncResponse(Result result, boolean isSuccess) {
                progressDialog.dismiss();
                // The button is re-enabled as soon as any response arrives, so the user can retry
                // after an error or submit again after returning from the next screen.
                loginBinding.btnMiddle.setEnabled(true);
                if (result != null) {
                    if (isSuccess) {
                        // An id of "0" marks a number the server does not know; any other id sets
                        // mobileExists to true.
                        moveOnToNewValidateActivity(mobile, !result.getId().equals("0"));
                    } else {
                        Toast.makeText(MiddleActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MiddleActivity.this, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Passes the number and the existence flag as the "mobile" and "mobileExists" extras; this
     * activity stays on the back stack.
     */
    public void moveOnToNewValidateActivity(String mobile, boolean mobileExists) {
        Intent activateCode = new Intent(MiddleActivity.this, NewValidateActivity.class);
        activateCode.putExtra("mobile", mobile);
        activateCode.putExtra("mobileExists", mobileExists);
        startActivity(activateCode);
    }

    public void onLoginFailed() {
        loginBinding.btnMiddle.setEnabled(true);
    }

    public boolean validate() {
        boolean valid = true;

        // Digits are converted to ASCII first, so a number typed in another script is checked in
        // the same form that is sent.
        String mobile = Utilities.numbersToEnglish(loginBinding.inputNumber.getText().toString());

            // The number must match the phone pattern, be exactly 11 characters long and start
            // with "09". For example, "09123456789" passes, while "9123456789" (10 characters)
            // fails.
            if (mobile.isEmpty() || !Patterns.PHONE.matcher(mobile).matches() || mobile.length() != 11 || !mobile.startsWith("09")) {
                loginBinding.inputNumber.setError(getString(R.string.login_invalid_number));
                valid = false;
            } else {
                loginBinding.inputNumber.setError(null);
            }

        // The rules checkbox is checked after the number, so an invalid number keeps its field
        // error while the toast reports the unchecked box and false is returned.
        if (!loginBinding.signUpRolesChk.isChecked()){
            Toast.makeText(MiddleActivity.this,"موافقت با قوانین الزامی می باشد", Toast.LENGTH_SHORT).show();
            return false;
        }


        return valid;
    }
}
