/*
 * A screen showing a toolbar with a back arrow and the about text. One second after creation it
 * asks the server for the text, and on a non-empty success it hides the loader and shows the text.
 * There is no retry, so a failed or empty reply leaves the loader showing.
 */
package com.melmera.drycleaning.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.SystemAPI;
import com.melmera.drycleaning.databinding.ActivityAboutBinding;
import com.melmera.drycleaning.util.Utilities;

/**
 * Shows the about text downloaded from the server, like RolesActivity.
 */
public class AboutActivity extends JSONActivity {

    /**
     * This binding is set in onCreate and used later by the delayed callback to swap the views.
     */
    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("درباره ما");

        // A Handler created in onCreate posts to the main thread, so the request starts 1000
        // milliseconds later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new SystemAPI(AboutActivity.this, AboutActivity.this).getAboutText(new AsyncResponseListener<String>() {
                    @Override
                    public void onAsyncResponse(String response, boolean success) {
                        // Both a failed call and an empty body leave the loader visible and the
                        // text hidden.
                        if (success && !Utilities.isNullOrEmpty(response)) {
                            binding.txtAboutText.setText(response);
                            // The loader is hidden and the text shown only after the text is set,
                            // so an empty text view never appears.
                            binding.ldrAboutText.setVisibility(View.GONE);
                            binding.txtAboutText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, 1000);
    }
}
