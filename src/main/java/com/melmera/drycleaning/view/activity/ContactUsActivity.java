/*
 * Lets the user either dial support or send a support message with a category, subject and body.
 * The spinner listener keeps the chosen category label in type. The send handler rejects an empty
 * subject or message and asks for confirmation. It then sends the message through
 * UserAPI.sendSupportMessage with the register id from preferences. On success it shows the
 * server's reply, clears the fields and leaves the screen. On failure it shows an error. The
 * progress dialog is closed in both cases.
 */
package com.melmera.drycleaning.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityContactUsBinding;
import com.melmera.drycleaning.util.AlertAsker;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class ContactUsActivity extends JSONActivity {

    /**
     * Category label sent with the message; written by the spinner listener and read when the
     * message is sent.
     */
    String type;
    ActivityContactUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("تماس با پشتیبانی");

        // The shown number goes through numbersToPersian, while the dial intent uses the plain
        // digit form of the same number.
        binding.txtContactCall.setText(Utilities.numbersToPersian("تماس مستقیم: 55501234-021"));

        binding.txtContactCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:02155501234"));
                startActivity(intent);
            }
        });

        // The list order matches the spinner positions, so categories.get(i) returns the label for
        // the position the user picked.
        final List<String> categories = new ArrayList<String>();
        categories.add("پشتیبانی");
        categories.add("انتقاد");
        categories.add("پیشنهاد");

        final ArrayAdapter<String> actionSpinnerAdapter =
                new ArrayAdapter<String>(this, R.layout.spinner_item, categories);
        actionSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.actionSpinner.setAdapter(actionSpinnerAdapter);
        binding.actionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                type = categories.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no selection, the first category label is used, so type is not left unset.
                type ="پشتیبانی";
            }
        });

        // Selects the first category so that a category is chosen from the start.
        binding.actionSpinner.setSelection(0);

        // Tints the spinner background with the accent color; SRC_ATOP keeps the drawable's shape.
        binding.actionSpinner.getBackground().setColorFilter(ContextCompat.getColor(this,
                R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);


        binding.txtContactSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both texts are read once at click time and kept final so the confirmation
                // callback sends what was shown when Send was pressed.
                final String subject = binding.contactSubject.getText().toString();
                final String message = binding.contactMessage.getText().toString();
                // Subject is checked before message, so when both are empty only the subject
                // warning appears.
                if(Utilities.isNullOrEmpty(subject)){
                    Toast.makeText(ContactUsActivity.this, "عنوان نمی تواند خالی باشد",Toast.LENGTH_SHORT).show();
                    return;
                }

                if(Utilities.isNullOrEmpty(message)){
                    Toast.makeText(ContactUsActivity.this, "پیام نمی تواند خالی باشد",Toast.LENGTH_SHORT).show();
                    return;
                }

                Utilities.confirmAlert(ContactUsActivity.this, "ارسال پیام",
                        "آیا از ارسال پیام اطمینان دارید؟",
                        new AlertAsker(){
                            @Override
                            public void AlertConfirmed(int choice) {

                                final ProgressDialog progressDialog =
                                        Utilities.showIndefiniteProgress(ContactUsActivity.this, "", "ارسال اطلاعات", false, true);

                                String registerId = Utilities.readFromPreferences(ContactUsActivity.this,
                                        Globals.Constants.PreferencesTypes.REGISTER_ID);
                                UserAPI api = new UserAPI(ContactUsActivity.this, ContactUsActivity.this);
                                // Sends the current value of type, which is the last spinner
                                // selection.
                                api.sendSupportMessage(registerId, type, subject, message, new AsyncResponseListener<String>() {
                                    @Override
                                    public void onAsyncResponse(String reply, boolean success) {

                                        if(success){
                                            // On success the server's reply text itself is shown
                                            // as the toast.
                                            Toast.makeText(ContactUsActivity.this, reply, Toast.LENGTH_LONG).show();
                                            binding.contactSubject.setText("");
                                            binding.contactMessage.setText("");
                                            onBackPressed();
                                        }else
                                            Toast.makeText(ContactUsActivity.this, "در ارسال پیام خطا رخ داد",Toast.LENGTH_SHORT).show();

                                        // Runs after either branch, so the progress dialog closes
                                        // on success and on failure.
                                        progressDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void AlertNotConfirmed(int choice) {

                            }
                        });
            }
        });

        // Focuses the subject field when the screen opens.
        binding.contactSubject.requestFocus();
    }

}
