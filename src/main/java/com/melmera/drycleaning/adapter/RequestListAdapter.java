/*
 * Lists requests as data-bound rows on top of EndlessScrollRecyclerViewAdapter, which receives the
 * same list through super(data). onCreateItemViewHolder and getListItemViewType override hooks of
 * that base class. onBindViewHolder fills each row and makes it open RequestDetailActivity for
 * that request's ID.
 */
package com.melmera.drycleaning.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.databinding.RequestListItemBinding;
import com.melmera.drycleaning.model.Request;
import com.melmera.drycleaning.view.activity.JSONActivity;
import com.melmera.drycleaning.view.activity.RequestDetailActivity;

import java.util.Collections;
import java.util.List;

public class RequestListAdapter extends EndlessScrollRecyclerViewAdapter<RequestListAdapter.MyHolder, Request> {
    private int itemLayout;
    private List<Request> data = Collections.emptyList();
    private JSONActivity activity;


    // Define a constructor that receives the data to be consumed by
    // the Adapter.

    public RequestListAdapter(JSONActivity activity, List<Request> data, int itemLayout) {
        super(data);
        this.itemLayout = itemLayout;
        this.data = data;
        this.activity = activity;
    }

    /**
     * The layout comes from the constructor argument and must inflate to a RequestListItemBinding,
     * the type this result is assigned to.
     */
    @Override
    public MyHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {

        RequestListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                itemLayout, parent, false);
        return new RequestListAdapter.MyHolder(binding);
    }

    @Override
    public int getListItemViewType(int position) {
        // Every list row shares view type 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Holders of any other type are left untouched here.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            final Request request = data.get(position);
            if (request != null) {
                // Binding runs first and is applied at once, so the setText calls below give those
                // views their final texts.
                myHolder.bind(request);

                // Track code and status are shown behind fixed label prefixes; the price, dates
                // and times are set as they are.
                String strTrackCode = "کد پیگیری: " + request.getTrackCode();
                String strStatus = "وضعیت: " + request.getStatus();

                myHolder.viewDataBinding.txtRequestItemTrackCode.setText(strTrackCode);
                myHolder.viewDataBinding.txtRequestItemStatus.setText(strStatus);
                myHolder.viewDataBinding.txtRequestItemPrice.setText(request.getPrice());
                myHolder.viewDataBinding.txtRequestItemDatePickUp.setText(request.getDatePickUp());
                myHolder.viewDataBinding.txtRequestItemTimePickUp.setText(request.getTimePickUp());
                myHolder.viewDataBinding.txtRequestItemDateDeliver.setText(request.getDateDeliver());
                myHolder.viewDataBinding.txtRequestItemTimeDeliver.setText(request.getTimeDeliver());

                // The listener captures this row's request, and each bind replaces the previous
                // listener, so a recycled row opens the request it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, RequestDetailActivity.class);
                        // RequestDetailActivity receives the ID under the extra key "requestID".
                        intent.putExtra("requestID", request.getId());
                        activity.startActivity(intent);
                    }
                });
            }
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private RequestListItemBinding viewDataBinding;

        MyHolder(RequestListItemBinding binding) {
            super(binding.getRoot());
            this.viewDataBinding = binding;
        }

        public void bind(Object obj) {
            this.viewDataBinding.setVariable(6, obj);
            this.viewDataBinding.executePendingBindings();
        }
    }
}
