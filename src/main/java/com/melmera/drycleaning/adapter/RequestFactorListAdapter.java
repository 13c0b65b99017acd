/*
 * Shows request factor rows followed by one footer row holding three price values. getItemViewType
 * marks the slot just past the last item as the footer, and getItemCount adds that slot.
 * onCreateViewHolder and onBindViewHolder then build and fill either a data-bound item row or the
 * footer, which takes its values from the footer map. The list given to the constructor is kept by
 * reference, so removeAll, addRequestFactor and addAll change the caller's list before notifying
 * RecyclerView.
 */
package com.melmera.drycleaning.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.databinding.RequestFactorListItemBinding;
import com.melmera.drycleaning.model.RequestFactor;
import com.melmera.drycleaning.view.activity.RequestDetailActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RequestFactorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER_VIEW = 1;
    private List<RequestFactor> data = Collections.emptyList();
    private RequestDetailActivity activity;
    private HashMap<String, String> footer;


    // Define a constructor that receives the data to be consumed by
    // the Adapter.

    public RequestFactorListAdapter(RequestDetailActivity activity, List<RequestFactor> data, HashMap<String, String> footer) {
        this.data = data;
        this.activity = activity;
        this.footer = footer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // FOOTER_VIEW comes only from position data.size(); every other view type gets a
        // data-bound item row.
        if (viewType == FOOTER_VIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_factor_footer, parent, false);
            return new FooterViewHolder(v);
        }

        RequestFactorListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.request_factor_list_item, parent, false);
        return new RequestFactorListAdapter.MyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            final RequestFactor factor = data.get(position);
            if (factor != null) {
                myHolder.bind(factor);
            }
            // Odd positions get a tint and even ones white, so positions 0, 1, 2 give white, tint,
            // white; both cases are set because recycled views keep their last color.
            if (position % 2 == 1)
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFAF8FD"));
            else
                holder.itemView.setBackgroundColor(Color.WHITE);
        }else if (holder instanceof FooterViewHolder) {

            // A key missing from the footer map gives null for that text.
            String factorPrice = footer.get("FactorPrice");
            String takhfifPrice = footer.get("TakhfifPrice");
            String totalPrice = footer.get("TotalPrice");

            TextView txtFactorPrice = holder.itemView.findViewById(R.id.txt_footerItem_factorPrice);
            TextView txtTakhfifPrice = holder.itemView.findViewById(R.id.txt_footerItem_takhfifPrice);
            TextView txtTotalPrice = holder.itemView.findViewById(R.id.txt_footerItem_totalPrice);

            txtFactorPrice.setText(factorPrice);
            txtTakhfifPrice.setText(takhfifPrice);
            txtTotalPrice.setText(totalPrice);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == data.size())
            return FOOTER_VIEW;

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still counts 1, so the footer shows alone; 3 items give 4, with the footer
        // at position 3.
        if (data == null) return 0;
        else if (data.size() == 0) return 1;
        else
            return data.size() + 1;
    }

    /**
     * Custom ViewHolder provides a direct reference to each of the views within a data item.
     * Used to cache the views within the item layout for fast access.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        private RequestFactorListItemBinding viewDataBinding;

        MyHolder(RequestFactorListItemBinding binding) {
            super(binding.getRoot());
            this.viewDataBinding = binding;
        }

        /**
         * executePendingBindings applies the factor now rather than on the next frame, so a
         * recycled row never shows its old data.
         */
        public void bind(Object obj) {
            this.viewDataBinding.setVariable(2, obj);
            this.viewDataBinding.executePendingBindings();
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void removeAll() {
        if (data != null && data.size() > 0) {
            // Removing from the end keeps the index of every remaining item unchanged, so each
            // notifyItemRemoved(i) names the row just removed.
            for (int i = data.size() - 1; i >= 0; i--) {
                data.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void addRequestFactor(RequestFactor factor, int position) {
        // The factor always goes to the end of the list; position is used only for the
        // notification.
        data.add(factor);
        notifyItemInserted(position);
    }

    public void addAll(List<RequestFactor> data) {
        // The list is refilled in place, so the caller's list gets the new content; a null
        // argument leaves only the footer.
        this.data.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                this.data.add(data.get(i));
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Only stores the map; the footer shows the new values at its next bind.
     */
    public void setFooterMap(HashMap<String,String> map){
        this.footer = map;
    }
}
