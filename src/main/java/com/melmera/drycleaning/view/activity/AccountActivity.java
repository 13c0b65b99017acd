/*
 * An account screen. It pre-fills name and email from the stored preferences, checks that a name
 * was entered, and sends both with the stored register id. While the request runs, a
 * non-cancelable progress dialog stays up. When the server accepts, the new values replace the
 * stored ones; in every case a toast reports the outcome.
 */
package com.melmera.drycleaning.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityAccountBinding;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

/**
 * Edits the account's name and email; the stored profile is updated when the server accepts.
 */
public class AccountActivity extends JSONActivity {

    /**
     * This binding is set in onCreate and read by save() and its callback.
     */
    ActivityAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("حساب کاربری");

        binding.edtAccountName.setText(Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.NAME));
        binding.edtAccountEmail.setText(Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.EMAIL));
        binding.btnAccountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap starts a fresh validation and request. The progress dialog shown by
                // save() is what keeps a second tap from getting through.
                save();
            }
        });
    }

    private void save() {
        // The values are read once here and captured by the callback, so what gets stored is what
        // was sent, even if the fields change meanwhile.
        final String name = binding.edtAccountName.getText().toString();
        final String email = binding.edtAccountEmail.getText().toString();
        // Only the name is required. An empty email passes and is sent as it is.
        if (name.isEmpty()) {
            binding.edtAccountName.setError("نام را وارد کنید");
            return;
        }
        // The dialog is not cancelable, so it stays up until the callback dismisses it.
        final ProgressDialog progressDialog = Utilities.showIndefiniteProgress(this, "", "در حال ارسال اطلاعات...", false, false);
        String registerID = Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.REGISTER_ID);
        // editAccount reports success even when the server refuses, hence the isError check.
        new UserAPI(this, this).editAccount(registerID, name, email, null, null, new AsyncResponseListener<Result>() {
            @Override
            public void onAsyncResponse(Result result, boolean success) {
                // The dialog is dismissed before any branch runs, so it closes on acceptance, on
                // refusal and when no result came back.
                progressDialog.dismiss();
                if (result != null && !result.isError()) {
                    // The stored profile changes only on acceptance. A refused or failed request
                    // leaves the old name and email in preferences.
                    Utilities.addToPreferences(AccountActivity.this, Globals.Constants.PreferencesTypes.NAME, name);
                    Utilities.addToPreferences(AccountActivity.this, Globals.Constants.PreferencesTypes.EMAIL, email);
                }
                // On both acceptance and refusal the server's own message is shown. A fixed text
                // is used only when no result arrived at all.
                Toast.makeText(AccountActivity.this, result != null ? result.getMessage() : "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
