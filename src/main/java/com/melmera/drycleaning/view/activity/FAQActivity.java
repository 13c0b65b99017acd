/*
 * Shows the question list fetched from the server, under a right-to-left toolbar whose arrow goes
 * back. The list starts hidden behind a loader, and a single SystemAPI.getFAQ call decides whether
 * the list or the empty-list text replaces it.
 */
package com.melmera.drycleaning.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.adapter.FAQAdapter;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.SystemAPI;
import com.melmera.drycleaning.databinding.ActivityFaqBinding;
import com.melmera.drycleaning.model.FAQ;

import java.util.List;

/**
 * Frequently asked questions; a tap on a question shows or hides its answer (FAQAdapter).
 */
public class FAQActivity extends JSONActivity {

    ActivityFaqBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq);
        // Right-to-left layout puts the navigation arrow at the right edge, and the listener below
        // makes it act as Back.
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("سوالات متداول");
        binding.lstFaq.setLayoutManager(new LinearLayoutManager(this));

        new SystemAPI(this, this).getFAQ(new AsyncResponseListener<List<FAQ>>() {
            @Override
            public void onAsyncResponse(List<FAQ> items, boolean success) {
                // The loader is hidden on every answer, so a failed request ends on the empty-list
                // text rather than on a spinning loader.
                binding.ldrFaqList.setVisibility(View.GONE);
                // Only items is checked, not success, so a null list counts as empty;
                // SystemAPITest shows getFAQ giving null for an unreadable answer.
                if (items != null && items.size() > 0) {
                    binding.lstFaq.setAdapter(new FAQAdapter(FAQActivity.this, items));
                    binding.lstFaq.setVisibility(View.VISIBLE);
                } else {
                    binding.txtFaqEmptyList.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
