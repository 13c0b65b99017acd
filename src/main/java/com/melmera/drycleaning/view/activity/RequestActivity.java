/*
 * Shows the signed-in user's orders as a paged list. onResume clears the adapter and asks
 * UserAPI.getAllOrder for page "0". Scrolling near the end triggers onLoadMore, which asks for the
 * page given by counter. Overlapping requests are prevented by isLoading, which is set before each
 * request and cleared in its callback. showRequestList hides the loader and switches between the
 * list and the empty-list text.
 */
package com.melmera.drycleaning.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.adapter.RequestListAdapter;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.ActivityRequestBinding;
import com.melmera.drycleaning.model.Request;
import com.melmera.drycleaning.util.EndlessScrollListener;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;

import java.util.ArrayList;

public class RequestActivity extends JSONActivity {

    ActivityRequestBinding binding;
    private RequestListAdapter mAdapter;
    /**
     * Starts the request guard: it is set true in onCreate and onResume, so scroll events cannot
     * start a load before the first page's callback runs.
     */
    private boolean isLoading = false;
    private UserAPI userAPI;
    /**
     * Read from preferences once in onCreate and reused for every page request.
     */
    private String registerID;
    /**
     * Holds the number of non-empty pages received since the last reload and is sent as the page
     * parameter. For example, a non-empty page "0" sets it to 1, so the next scroll asks for "1".
     * An empty reply leaves it unchanged, so a later scroll asks for the same page again.
     */
    int counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request);
        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setNavigationIcon(R.drawable.ic_arrow_forward_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestActivity.this.onBackPressed();
            }
        });
        binding.myToolbar.setTitle("سفارش های من");
        ArrayList<Request> requests = new ArrayList<Request>();
        mAdapter = new RequestListAdapter(this, requests, R.layout.request_list_item);
        binding.lstRequest.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.lstRequest.setLayoutManager(layoutManager);
        // The listener's own page number is ignored; paging follows counter instead.
        binding.lstRequest.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                RequestActivity.this.onLoadMore();
            }


        });
        mAdapter.setLoadingProgress(false);
        registerID = Utilities.readFromPreferences(this, Globals.Constants.PreferencesTypes.REGISTER_ID);
        userAPI = new UserAPI(this, RequestActivity.this);
        isLoading = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the list and scrolls to the top before the request, so returning to this screen
        // always rebuilds the list from page "0".
        mAdapter.removeAll();
        binding.lstRequest.getLayoutManager().scrollToPosition(0);
        // Blocks onLoadMore again until this first page has loaded.
        isLoading = true;
        userAPI.getAllOrder(registerID, "0", new AsyncResponseListener<ArrayList<Request>>() {
            @Override
            public void onAsyncResponse(ArrayList<Request> requests, boolean bSuccess) {
                if (bSuccess) {
                    mAdapter.removeAll();
                    binding.lstRequest.getLayoutManager().scrollToPosition(0);
                    mAdapter.setLoadingProgress(false);
                    // Resets paging on each reload; it becomes 1 only if the first page has items.
                    counter = 0;
                    if (requests != null && requests.size() > 0) {
                        counter++;
                        for (int i = 0; i < requests.size(); i++) {
                            mAdapter.add(requests.get(i));
                        }
                        mAdapter.setLoadingProgress(false);
                    }
                    showRequestList();
                }

                // Cleared even when the request fails, so a later scroll can still start
                // onLoadMore.
                isLoading = false;

            }
        });
    }


    private void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            // Shows the adapter's loading footer until the callback turns it off.
            mAdapter.setLoadingProgress(true);
            userAPI.getAllOrder(registerID, String.valueOf(counter), new AsyncResponseListener<ArrayList<Request>>() {
                @Override
                public void onAsyncResponse(ArrayList<Request> requests, boolean bSuccess) {
                    if (bSuccess) {
                        if (requests != null && requests.size() > 0) {
                            counter++;
                            for (int i = 0; i < requests.size(); i++) {
                                mAdapter.add(requests.get(i));
                            }
                        }
                        showRequestList();
                    }
                    // Both the guard and the footer are reset for every outcome, so a failed page
                    // does not block further scrolling.
                    isLoading = false;
                    mAdapter.setLoadingProgress(false);
                }
            });
        }
    }

    public void showRequestList() {
        // Called only after a successful reply, so the loader stays visible if the first request
        // fails.
        binding.ldrRequestRequestList.setVisibility(View.GONE);
        if (mAdapter.getItemCount() > 0) {
            binding.lstRequest.setVisibility(View.VISIBLE);
            binding.txtRequestEmptyList.setVisibility(View.GONE);
        } else {
            binding.lstRequest.setVisibility(View.GONE);
            binding.txtRequestEmptyList.setVisibility(View.VISIBLE);
        }
    }

}
