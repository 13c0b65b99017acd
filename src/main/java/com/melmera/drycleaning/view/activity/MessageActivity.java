/*
 * Shows the user's messages in a paged list. onCreate builds an empty adapter, reads the stored
 * register id and attaches an endless-scroll listener. onResume clears the list and fetches page
 * "0", and each later scroll to the end fetches the page held in counter and appends it. The
 * isLoading flag allows only one fetch at a time, and after each successful fetch either the list
 * or an empty-state text is shown.
 */
package com.melmera.drycleaning.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.adapter.MessageAdapter;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityMessageBinding;
import com.melmera.drycleaning.model.Message;
import com.melmera.drycleaning.util.EndlessScrollListener;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

import java.util.ArrayList;

public class MessageActivity extends JSONActivity {
    ActivityMessageBinding binding;
    private MessageAdapter mAdapter;
    private UserAPI userAPI;

    private String registerID;
    /**
     * Index of the next page to request. A successful first-page load resets it to 0, and it grows
     * only when a page returns at least one message. For example, a non-empty first page sets it
     * to 1, so the next scroll asks for "1"; an empty page leaves it unchanged, so the same page
     * is requested again.
     */
    int counter;
    /**
     * Set true in onCreate so scroll events before the first fetch in onResume cannot start a
     * load-more request; each fetch callback clears it, whether or not the fetch succeeded.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);

        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        binding.myToolbar.setTitle("پیام ها");


        ArrayList<Message> messages = new ArrayList<>();

        mAdapter = new MessageAdapter(this, messages, R.layout.message_list_item);
        binding.lstMessage.setAdapter(mAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.lstMessage.setLayoutManager(mLayoutManager);

        binding.lstMessage.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The page number supplied by the scroll listener is not used; paging follows
                // counter instead.
                MessageActivity.this.onLoadMore();
            }
        });
        mAdapter.setLoadingProgress(false);

        registerID = Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.REGISTER_ID);
        userAPI = new UserAPI(this, this);

        isLoading = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared here and again in the callback, so each return to this screen starts
        // over from page 0.
        mAdapter.removeAll();
        binding.lstMessage.getLayoutManager().scrollToPosition(0);
        isLoading = true;


        userAPI.getAllMessage(registerID, "0", new AsyncResponseListener<ArrayList<Message>>() {
            @Override
            public void onAsyncResponse(ArrayList<Message> result, boolean isSuccess) {
                if (isSuccess) {
                    mAdapter.removeAll();
                    binding.lstMessage.getLayoutManager().scrollToPosition(0);
                    mAdapter.setLoadingProgress(false);

                    counter = 0;

                    if (result != null && result.size() > 0) {
                        counter++;
                        for (int i = 0; i < result.size(); i++) {
                            mAdapter.add(result.get(i));
                        }
                        mAdapter.setLoadingProgress(false);
                    }
                    // Reached only on success, so the loader is hidden and the list or empty text
                    // appears only after a successful response.
                    showMessageList();
                }
                isLoading = false;
            }
        });
    }

    /**
     * Hides the loader, then shows either the list or the empty-list text depending on the
     * adapter's item count.
     */
    public void showMessageList() {
        binding.ldrMessageMessageList.setVisibility(View.GONE);
        if (mAdapter.getItemCount() > 0) {
            binding.lstMessage.setVisibility(View.VISIBLE);
            binding.txtMessageEmptyList.setVisibility(View.GONE);
        } else {
            binding.lstMessage.setVisibility(View.GONE);
            binding.txtMessageEmptyList.setVisibility(View.VISIBLE);
        }
    }

    private void onLoadMore() {
        // Returns at once while a fetch is running, which keeps overlapping requests from adding
        // the same page twice.
        if (!isLoading) {
            isLoading = true;

            mAdapter.setLoadingProgress(true);

            userAPI.getAllMessage(registerID, String.valueOf(counter), new AsyncResponseListener<ArrayList<Message>>() {
                @Override
                public void onAsyncResponse(ArrayList<Message> result, boolean isSuccess) {
                    if (isSuccess) {
                        if (result != null && result.size() > 0) {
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
