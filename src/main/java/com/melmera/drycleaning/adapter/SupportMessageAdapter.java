/*
 * Shows support messages as data-bound rows on top of EndlessScrollRecyclerViewAdapter, which gets
 * the same list through super(data). onCreateItemViewHolder inflates the layout passed to the
 * constructor. onBindViewHolder hands each non-null message to its row's binding, which sets all
 * of the row's content.
 */
package com.melmera.drycleaning.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.databinding.SupportListItemBinding;
import com.melmera.drycleaning.model.Message;
import com.melmera.drycleaning.view.activity.JSONActivity;

import java.util.Collections;
import java.util.List;

public class SupportMessageAdapter extends EndlessScrollRecyclerViewAdapter<SupportMessageAdapter.MyHolder, Message> {
    private int itemLayout;
    private List<Message> data = Collections.emptyList();
    private JSONActivity activity;


    // Define a constructor that receives the data to be consumed by
    // the Adapter.

    public SupportMessageAdapter(JSONActivity activity, List<Message> data, int itemLayout) {
        super(data);
        this.itemLayout = itemLayout;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public MyHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {

        SupportListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                itemLayout, parent, false);
        return new SupportMessageAdapter.MyHolder(binding);
    }

    @Override
    public int getListItemViewType(int position) {
        // All rows share view type 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Only MyHolder rows are bound; other holder types are left as they are.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            final Message message = data.get(position);
            if (message != null) {
                myHolder.bind(message);
            }
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private SupportListItemBinding viewDataBinding;

        MyHolder(SupportListItemBinding binding) {
            super(binding.getRoot());
            this.viewDataBinding = binding;
        }

        /**
         * executePendingBindings applies the message to the views at once, so a recycled row never
         * shows the previous message for a frame.
         */
        public void bind(Object obj) {
            this.viewDataBinding.setVariable(4, obj);
            this.viewDataBinding.executePendingBindings();
        }
    }
}
