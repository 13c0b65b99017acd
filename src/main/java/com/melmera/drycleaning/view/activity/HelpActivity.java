/*
 * Fetches the help text from the server and shows it in place of a loader, under a right-to-left
 * toolbar whose arrow goes back. The request starts one second after onCreate, and a successful
 * answer swaps the loader for the text.
 */
package com.melmera.drycleaning.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.SystemAPI;
import com.melmera.drycleaning.databinding.ActivityHelpBinding;
import com.melmera.drycleaning.util.Utilities;

/**
 * Shows the help text downloaded from the server, like RolesActivity.
 */
public class HelpActivity extends JSONActivity {

    ActivityHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("راهنما");

        // Handler() binds to the looper of the creating thread, here the main one, so the request
        // is made on the UI thread 1000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new SystemAPI(HelpActivity.this, HelpActivity.this).getHelpText(new AsyncResponseListener<String>() {
                    @Override
                    public void onAsyncResponse(String response, boolean success) {
                        // On failure, or on a null or empty text, nothing changes, so the loader
                        // stays visible.
                        if (success && !Utilities.isNullOrEmpty(response)) {
                            binding.txtHelpText.setText(response);
                            binding.ldrHelpText.setVisibility(View.GONE);
                            binding.txtHelpText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, 1000);
    }
}
