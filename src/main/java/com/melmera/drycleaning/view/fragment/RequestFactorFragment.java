/*
 * Full-screen dialog listing the invoice lines of one request. newInstance stores the request id
 * in the fragment arguments. onCreateView reads the id back, attaches an empty adapter to the
 * RecyclerView and asks UserAPI for the factor details, using the register id saved in
 * preferences. The reply callback splits the last row off as the totals footer and loads the rest
 * into the adapter. showFactorList then picks between the list and the empty message by the
 * adapter's item count.
 */
package com.melmera.drycleaning.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.adapter.RequestFactorListAdapter;
import com.melmera.drycleaning.core.AsyncResponseListener;
import com.melmera.drycleaning.core.UserAPI;
import com.melmera.drycleaning.databinding.FragmentRequestFactorBinding;
import com.melmera.drycleaning.model.RequestFactor;
import com.melmera.drycleaning.util.DividerItem;
import com.melmera.drycleaning.util.Globals;
import com.melmera.drycleaning.util.Utilities;
import com.melmera.drycleaning.view.activity.RequestDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class RequestFactorFragment extends CustomFullScreenDialog {
    FragmentRequestFactorBinding binding;
    RequestDetailActivity activity;
    private RequestFactorListAdapter mAdapter;
    /**
     * Null until readBundle runs, and stays null when the fragment was built without arguments,
     * such as through the plain constructor instead of newInstance.
     */
    private String requestId;

    /**
     * Use this rather than the constructor: the id travels in the arguments under the key
     * "requestId", the same key readBundle reads.
     */
    public static RequestFactorFragment newInstance(String requestId) {
        Bundle args = new Bundle();
        args.putString("requestId", requestId);
        RequestFactorFragment f = new RequestFactorFragment();
        f.setArguments(args);
        return f;
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            requestId = bundle.getString("requestId");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate this data binding layout
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_request_factor, container, false);
        // Requires a RequestDetailActivity host, since the cast throws for any other activity. The
        // same reference serves as context for the adapter, the API call, the divider and the
        // toast.
        activity = (RequestDetailActivity) getActivity();

        binding.myToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.myToolbar.setTitle("اقلام فاکتور");

        binding.myToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The id lives in the arguments, which are restored with the fragment.
        readBundle(getArguments());

        // Initialize Recycler View
        ArrayList<RequestFactor> list = new ArrayList<>();
        HashMap<String, String> footerData = new HashMap<>();
        // The adapter starts empty so the list can be attached before the network reply arrives;
        // the reply then replaces its contents.
        mAdapter = new RequestFactorListAdapter(activity, list, footerData);
        binding.lstRequestDetailFactor.setAdapter(mAdapter);
        binding.lstRequestDetailFactor.setLayoutManager(new LinearLayoutManager(activity));
        binding.lstRequestDetailFactor.addItemDecoration(new DividerItem(activity));

        // Start Fetching Data
        String registerId = Utilities.readFromPreferences(activity, Globals.Constants.PreferencesTypes.REGISTER_ID);
        new UserAPI(activity, activity).getAllFactorDetail(registerId, requestId, new AsyncResponseListener<ArrayList<RequestFactor>>() {
            @Override
            public void onAsyncResponse(ArrayList<RequestFactor> output, boolean status) {
                // On a failed reply the list stays empty and an error is shown.
                if (status) {
                    // Clearing before adding means a reply replaces earlier rows instead of
                    // appending to them.
                    mAdapter.removeAll();
                    if (output != null) {
                        if (output.size() > 0) {
                            // The last item carries the footer totals
                            RequestFactor summaryRow = output.get(output.size() - 1);
                            // Removing the summary from output keeps it out of the item rows. For
                            // example, a reply of four entries gives three list rows and one
                            // footer, and a reply of one entry gives only a footer.
                            output.remove(output.size() - 1);
                            HashMap<String, String> footerMap = new HashMap<>();
                            // The summary reuses item fields for its totals: row goes to
                            // FactorPrice, name to TakhfifPrice and category to TotalPrice.
                            footerMap.put("FactorPrice", summaryRow.getRow());
                            footerMap.put("TakhfifPrice", summaryRow.getName());
                            footerMap.put("TotalPrice", summaryRow.getCategory());
                            mAdapter.setFooterMap(footerMap);
                        }
                        mAdapter.addAll(output);
                    }
                    // Also reached when output is null, so a successful but empty reply still
                    // hides the loader and shows whichever view fits the adapter's count.
                    showFactorList();
                } else {
                    Toast.makeText(activity, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Always hides the loader. It then shows either the rounded container with the list and title
     * row, or a white container with the empty-list message, depending on whether the adapter
     * reports any items.
     */
    public void showFactorList() {
        binding.ldrRequestDetailFactorList.setVisibility(View.GONE);
        if (mAdapter.getItemCount() > 0) {
            // Show list and extra information
            binding.layRequestDetailFactorContainer.setBackgroundResource(R.drawable.round_corner_background);
            binding.lstRequestDetailFactor.setVisibility(View.VISIBLE);
            binding.layRequestItemFactorTitle.setVisibility(View.VISIBLE);

            // Hide empty list message
            binding.txtRequestDetailEmptyList.setVisibility(View.GONE);
        } else {
            // Hide list and extra information
            binding.layRequestDetailFactorContainer.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
            binding.lstRequestDetailFactor.setVisibility(View.GONE);
            binding.layRequestItemFactorTitle.setVisibility(View.GONE);

            // Show empty list message
            binding.txtRequestDetailEmptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing and then re-inflating the verify menu keeps a single copy of it on the toolbar,
        // which has no menu inflated in onCreateView.
        binding.myToolbar.getMenu().clear();
        super.onCreateOptionsMenu(menu, inflater);
        binding.myToolbar.inflateMenu(R.menu.verify);
    }
}
