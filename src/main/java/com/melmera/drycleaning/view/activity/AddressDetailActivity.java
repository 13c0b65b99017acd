/*
 * Adds or edits one address. onCreate reads the mode, the existing values and the coordinates from
 * the intent and pre-fills the form. save() validates both fields, sends them with the stored
 * register id, and on acceptance either returns the address id to the caller or restarts on the
 * dashboard. On refusal or failure it shows a toast and stays open, so the user can try again.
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
import com.melmera.drycleaning.databinding.ActivityAddressDetailBinding;
import com.melmera.drycleaning.model.Result;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

/**
 * Adds or edits an address. Opened from an order or the address list (fromOrder) it returns the
 * saved address's id as "addressID"; opened after sign-up (primary address) it goes on to the
 * dashboard.
 */
public class AddressDetailActivity extends JSONActivity {

    /**
     * This binding is set in onCreate and used by save() and its callback.
     */
    ActivityAddressDetailBinding binding;
    /**
     * Each of these is null when its extra is missing. A null addressId means a new address.
     */
    private String addressId, lat, lon;
    /**
     * Both default to false when their extras are absent.
     */
    private boolean isPrimary, fromOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_detail);

        Intent intent = getIntent();
        isPrimary = intent.getBooleanExtra("isPrimaryAddress", false);
        fromOrder = intent.getBooleanExtra("fromOrder", false);
        addressId = intent.getStringExtra("addressId");
        lat = intent.getStringExtra("addressLat");
        lon = intent.getStringExtra("addressLon");

        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The title shows add or edit depending only on whether an addressId extra was passed.
        binding.myToolbar.setTitle(addressId == null ? "افزودن آدرس" : "ویرایش آدرس");

        // A missing extra gives null, and the field simply starts empty.
        binding.edtAddressDetailName.setText(intent.getStringExtra("addressName"));
        binding.edtAddressDetailText.setText(intent.getStringExtra("addressText"));
        binding.btnAddressDetailSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        String name = binding.edtAddressDetailName.getText().toString();
        String text = binding.edtAddressDetailText.getText().toString();
        // Both checks run before the early return, so when both fields are empty both show an
        // error at the same time.
        if (name.isEmpty()) {
            binding.edtAddressDetailName.setError("نام آدرس را وارد کنید");
        }
        if (text.isEmpty()) {
            binding.edtAddressDetailText.setError("آدرس را وارد کنید");
        }
        if (name.isEmpty() || text.isEmpty()) {
            return;
        }
        // The dialog is not cancelable and stays up until the callback dismisses it, whatever the
        // outcome.
        final ProgressDialog progressDialog = Utilities.showIndefiniteProgress(this, "", "در حال ثبت آدرس...", false, false);
        String registerID = Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.REGISTER_ID);
        // setUserAddress reports success even when the server refuses, hence the isError check.
        new UserAPI(this, this).setUserAddress(registerID, addressId == null ? "" : addressId, name, text,
                lat == null ? "" : lat, lon == null ? "" : lon, isPrimary, new AsyncResponseListener<Result>() {
            @Override
            public void onAsyncResponse(Result result, boolean success) {
                progressDialog.dismiss();
                if (result != null && !result.isError()) {
                    // The id that goes back to the caller is the one in the server's reply, under
                    // the key addressID, which differs in case from the incoming addressId extra.
                    if (fromOrder) {
                        Intent data = new Intent();
                        data.putExtra("addressID", result.getId());
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        Intent intent = new Intent(AddressDetailActivity.this, DashboardActivity.class);
                        // These flags clear the task, so the dashboard becomes its only screen and
                        // back cannot return to this form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } else {
                    // On failure, no result is set and the screen stays open with the form as
                    // filled. The server's message is shown, or a fixed text when nothing came
                    // back.
                    Toast.makeText(AddressDetailActivity.this, result != null ? result.getMessage() : "خطا در ثبت آدرس", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
