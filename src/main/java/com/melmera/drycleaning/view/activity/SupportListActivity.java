/*
 * Lists the user's support messages page by page and reloads from the first page on every resume.
 * onResume clears the adapter and asks for page 0. Scroll events, through EndlessScrollListener,
 * call onLoadMore, which asks for the page numbered by counter. onLoadMore does nothing while
 * isLoading is set, and showMessageList switches between the list and the empty-list text.
 */
package com.melmera.drycleaning.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.adapter.SupportMessageAdapter;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivitySupportListBinding;
import com.melmera.drycleaning.model.Message;
import com.melmera.drycleaning.util.EndlessScrollListener;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

import java.util.ArrayList;

/**
 * The user's messages to support, paged like MessageActivity.
 */
public class SupportListActivity extends JSONActivity {
    ActivitySupportListBinding binding;
    private SupportMessageAdapter mAdapter;
    private UserAPI userAPI;

    private String registerID;
    /**
     * Count of non-empty pages loaded since the last resume, which is also the next page to ask
     * for; after page 0 returns items it is 1, so the next scroll asks for page 1.
     */
    int counter;
    /**
     * True while a request is out.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support_list);

        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.myToolbar.setTitle("پیام های پشتیبانی");

        mAdapter = new SupportMessageAdapter(this, new ArrayList<Message>(), R.layout.support_list_item);
        binding.lstSupport.setAdapter(mAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.lstSupport.setLayoutManager(mLayoutManager);

        binding.lstSupport.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                SupportListActivity.this.onLoadMore();
            }
        });
        mAdapter.setLoadingProgress(false);

        registerID = Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.REGISTER_ID);
        userAPI = new UserAPI(this, this);

        // Blocks scroll-triggered loads until onResume's first page has answered.
        isLoading = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared and scrolled to the top here and again when the answer arrives, so a
        // reloaded list starts from page 0.
        mAdapter.removeAll();
        binding.lstSupport.getLayoutManager().scrollToPosition(0);
        isLoading = true;

        userAPI.getAllSupportMessage(registerID, "0", new AsyncResponseListener<ArrayList<Message>>() {
            @Override
            public void onAsyncResponse(ArrayList<Message> result, boolean isSuccess) {
                if (isSuccess) {
                    mAdapter.removeAll();
                    binding.lstSupport.getLayoutManager().scrollToPosition(0);
                    mAdapter.setLoadingProgress(false);

                    // counter restarts at 0 and becomes 1 only if page 0 had items; an empty first
                    // page leaves it at 0, so a later scroll asks for page 0 again.
                    counter = 0;

                    if (result != null && result.size() > 0) {
                        counter++;
                        for (int i = 0; i < result.size(); i++) {
                            mAdapter.add(result.get(i));
                        }
                        mAdapter.setLoadingProgress(false);
                    }
                    showMessageList();
                }
                // Cleared whether or not the call succeeded; on failure the loader stays up and
                // the list stays empty.
                isLoading = false;
            }
        });
    }

    private void showMessageList() {
        binding.ldrSupportList.setVisibility(View.GONE);
        if (mAdapter.getItemCount() > 0) {
            binding.lstSupport.setVisibility(View.VISIBLE);
            binding.txtSupportEmptyList.setVisibility(View.GONE);
        } else {
            binding.lstSupport.setVisibility(View.GONE);
            binding.txtSupportEmptyList.setVisibility(View.VISIBLE);
        }
    }

    private void onLoadMore() {
        if (!isLoading) {
            // Set before the call, so scroll events during the request are ignored.
            isLoading = true;

            mAdapter.setLoadingProgress(true);

            userAPI.getAllSupportMessage(registerID, String.valueOf(counter), new AsyncResponseListener<ArrayList<Message>>() {
                @Override
                public void onAsyncResponse(ArrayList<Message> result, boolean isSuccess) {
                    if (isSuccess) {
                        if (result != null && result.size() > 0) {
                            // Only a non-empty page advances counter; after an empty page, the
                            // next scroll asks for the same page again.
                            counter++;
                            for (int i = 0; i < result.size(); i++) {
                                mAdapter.add(result.get(i));
                            }
                        }

                        showMessageList();
                    }
                    isLoading = false;
                    mAdapter.setLoadingProgress(false);
                }
            });
        }
    }
}
