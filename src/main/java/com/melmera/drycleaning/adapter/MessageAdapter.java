/*
 * Shows messages in an endless-scroll list, inflating each row from the layout id passed in and
 * binding the Message through data binding. The same list goes to the base class and into data, so
 * the base class's add, spinner and removeAll changes are what onBindViewHolder reads; a spinner
 * row fails the instanceof check and is left alone.
 */
package com.melmera.drycleaning.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.databinding.MessageListItemBinding;
import com.melmera.drycleaning.model.Message;
import com.melmera.drycleaning.view.activity.JSONActivity;

import java.util.Collections;
import java.util.List;

public class MessageAdapter extends EndlessScrollRecyclerViewAdapter<MessageAdapter.MyHolder, Message> {

    private List<Message> data = Collections.emptyList();
    private JSONActivity activity;
    private int itemLayout;

    /**
     * itemLayout must inflate to a MessageListItemBinding, since onCreateItemViewHolder takes the
     * inflated binding as that type.
     */
    public MessageAdapter(JSONActivity activity, List<Message> data, @LayoutRes int itemLayout) {
        super(data);
        this.itemLayout = itemLayout;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        MessageListItemBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), itemLayout, parent, false);
        return new MyHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            final Message message = data.get(position);
            if (message != null) {
                myHolder.bind(message);
            }
        }
    }

    @Override
    public int getListItemViewType(int position) {
        // Every message row has type 0, distinct from LOADING_PROGRESS, so one holder kind serves
        // all messages.
        return 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private MessageListItemBinding viewDataBinding;

        MyHolder(MessageListItemBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public void bind(Object obj) {
            viewDataBinding.setVariable(4, obj);
            viewDataBinding.executePendingBindings();
        }
    }
}
