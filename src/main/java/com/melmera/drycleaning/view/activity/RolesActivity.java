/*
 * Shows the terms and conditions text fetched from the server. After a one-second delay it asks
 * SystemAPI for the text. Only a successful, non-empty reply hides the loader and reveals the text
 * view, so on failure the loader stays on screen.
 */
package com.melmera.drycleaning.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.SystemAPI;
import com.melmera.drycleaning.databinding.ActivityRolesBinding;
import com.melmera.drycleaning.util.Utilities;

public class RolesActivity extends JSONActivity {

    ActivityRolesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roles);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_roles);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("قوانین و مقررات");

        // The Handler is created on the main thread, so the request starts from the main looper
        // 1000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new SystemAPI(RolesActivity.this, RolesActivity.this).getRolesText(new AsyncResponseListener<String>() {
                    @Override
                    public void onAsyncResponse(String response, boolean success) {
                        // A failed or empty reply changes nothing, which leaves the loader visible
                        // and the text view hidden.
                        if (success && !Utilities.isNullOrEmpty(response)) {
                            binding.txtRolesRolesUs.setText(response);
                            binding.ldrRolesText.setVisibility(View.GONE);
                            binding.txtRolesRolesUs.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, 1000);
    }
}
