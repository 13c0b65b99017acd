/*
 * Shows one order's details fetched from the server, keyed by the ID passed in the "requestID"
 * intent extra. onCreate only wires the toolbar, the delete menu and the factor button. onResume
 * creates the UserAPI and reloads the details every time the screen comes to the front, so
 * returning from another screen refreshes the data. The delete handler uses the userAPI field that
 * onResume assigns, so it depends on onResume having run before the user can open the menu.
 */
package com.melmera.drycleaning.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityRequestDetailBinding;
import com.melmera.drycleaning.model.Request;
import com.melmera.drycleaning.util.AlertAsker;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.fragment.RequestFactorFragment;

public class RequestDetailActivity extends JSONActivity {

    ActivityRequestDetailBinding binding;
    /**
     * Null until the first onResume, which replaces it with a new instance on every resume.
     */
    private UserAPI userAPI;

    /**
     * Stays "0" when the activity is started without extras or without this key.
     */
    String requestID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_detail);
        // DataBindingUtil inflates the layout again and installs it as the content view, so the
        // views reached through binding are the ones on screen.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_detail);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.inflateMenu(R.menu.request_detail);
        // Starts disabled so the factor dialog cannot open before onResume's reply reports that a
        // factor exists.
        binding.txtRequestDetailRequestFactor.setEnabled(false);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("جزئیات سفارش");
        binding.myToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // The listener never checks which item was tapped, so any item in the
                // request_detail menu leads to this delete confirmation.
                Utilities.confirmAlert(RequestDetailActivity.this, "حذف سفارش", "آیا از حذف سفارش اطمینان دارید؟",
                        new AlertAsker() {
                            @Override
                            public void AlertConfirmed(int choice) {
                                // The user ID comes from preferences, where SignUpActivity stores
                                // REGISTER_ID after a successful activation request.
                                String userID = Utilities.readFromPreferences(RequestDetailActivity.this, Globals.Constants.PreferencesTypes.REGISTER_ID);
                                userAPI.deleteRequest(userID, requestID , new AsyncResponseListener<String>() {
                                    @Override
                                    public void onAsyncResponse(String response, boolean success) {
                                        // Both branches show the server's text; only success also
                                        // leaves the screen, because the deleted order can no
                                        // longer be shown.
                                        if (success){
                                            Toast.makeText(RequestDetailActivity.this, response, Toast.LENGTH_SHORT).show();
                                            onBackPressed();
                                        }
                                        else {
                                            Toast.makeText(RequestDetailActivity.this, response, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void AlertNotConfirmed(int choice) {

                            }
                        });
                // Returning true marks the menu click as handled.
                return true;
            }
        });

        // get request number ID
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestID = bundle.getString("requestID", "0");
        }

        // opening request factors
        binding.txtRequestDetailRequestFactor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is enabled only when the loaded order reports a factor, so the dialog
                // always receives an ID the server has just described.
                RequestFactorFragment factorFragment = RequestFactorFragment.newInstance(requestID);
                factorFragment.show(getSupportFragmentManager(), "requestFactorFragment");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shown before the request and dismissed at the end of the callback in both the success
        // and error paths.
        final ProgressDialog progressDialog = Utilities.showIndefiniteProgress(this, "", "دریافت اطلاعات", false, false);

        userAPI = new UserAPI(RequestDetailActivity.this, RequestDetailActivity.this);
        userAPI.getOrderDetails(requestID, new AsyncResponseListener<Request>() {
            @Override
            public void onAsyncResponse(Request request, boolean success) {
                // A failed call or a null body only shows a toast; the fields keep whatever text
                // the last load gave them.
                if (success && request != null) {
                    // Each label prefix is joined to the raw server value, e.g. a track code of
                    // 1234 is shown as "کد پیگیری: 1234".
                    String status = "وضعیت: " + request.getStatus();
                    String trackCode = "کد پیگیری: " + request.getTrackCode();
                    binding.txtRequestDetailTrackCode.setText(trackCode);
                    binding.txtRequestDetailStatus.setText(status);
                    binding.txtRequestDetailDatePickUp.setText(request.getDatePickUp());
                    binding.txtRequestDetailTimePickUp.setText(request.getTimePickUp());
                    binding.txtRequestDetailDateDeliver.setText(request.getDateDeliver());
                    binding.txtRequestDetailTimeDeliver.setText(request.getTimeDeliver());
                    binding.txtRequestDetailAddressPickUp.setText(request.getAddress1());
                    binding.txtRequestDetailDeliverAddress.setText(request.getAddress2());
                    binding.txtRequestDetailPrice.setText(request.getPrice());

                    // Colour and enabled state change together, so a grey button is also
                    // untappable and a footer-coloured one opens the factor dialog.
                    if (request.isHasFactor()) {
                        binding.txtRequestDetailRequestFactor.setBackgroundColor(ContextCompat.getColor(RequestDetailActivity.this, R.color.footer));
                        binding.txtRequestDetailRequestFactor.setEnabled(true);
                    } else {
                        binding.txtRequestDetailRequestFactor.setBackgroundColor(ContextCompat.getColor(RequestDetailActivity.this, R.color.detail_separator_color));
                        binding.txtRequestDetailRequestFactor.setEnabled(false);
                    }

                    binding.txtRequestDetailRequestPayment.setText(request.getPaymentText());
                    if (request.isPayment()) {
                        binding.txtRequestDetailRequestPayment.setBackgroundColor(ContextCompat.getColor(RequestDetailActivity.this, R.color.footer));
                        binding.txtRequestDetailRequestPayment.setEnabled(true);

                        // A click listener is attached only when the URL is non-empty.
                        final String paymentUrl = request.getPaymentUrl();
                        if (!Utilities.isNullOrEmpty(paymentUrl)) {
                            binding.txtRequestDetailRequestPayment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // ACTION_VIEW hands the payment URL to whichever installed app
                                    // handles it, usually a browser.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl));
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        binding.txtRequestDetailRequestPayment.setBackgroundColor(ContextCompat.getColor(RequestDetailActivity.this, R.color.detail_separator_color));
                        binding.txtRequestDetailRequestPayment.setEnabled(false);
                    }

                } else
                    Toast.makeText(RequestDetailActivity.this, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();

                progressDialog.dismiss();
            }
        });
    }
}
