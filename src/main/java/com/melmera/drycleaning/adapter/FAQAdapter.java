/*
 * Shows FAQs in a RecyclerView, where tapping an entry's title fades its container out or in and
 * turns an arrow by 90 degrees. Open or closed state is the holder's collapse flag, flipped by the
 * click listener set on each bind; since it belongs to the holder, not the FAQ, it is kept when a
 * holder is rebound. removeAll, addFAQ and addAll edit the constructor's list in place and notify
 * the view.
 */
package com.melmera.drycleaning.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;
import com.melmera.drycleaning.databinding.FaqItemBinding;
import com.melmera.drycleaning.model.FAQ;
import com.melmera.drycleaning.view.activity.FAQActivity;

import java.util.Collections;
import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FAQ> data = Collections.emptyList();
    private FAQActivity activity;

    public FAQAdapter(FAQActivity activity, List<FAQ> data) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FaqItemBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.faq_item, parent, false);
        return new MyHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            final MyHolder myHolder = (MyHolder) holder;
            final FAQ faq = data.get(position);
            if (faq != null) {
                myHolder.bind(faq);
                myHolder.viewDataBinding.layFaqTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled until the fade's end action runs, so taps during the 300 ms
                        // fade are ignored and collapse cannot drift from what is shown.
                        myHolder.viewDataBinding.layFaqTitle.setEnabled(false);
                        if (!myHolder.collapse) {
                            // Collapsing fades to transparent and sets GONE only after the fade,
                            // so rows below move up once the content is already invisible.
                            myHolder.viewDataBinding.layFaqContainer.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    myHolder.viewDataBinding.layFaqContainer.setVisibility(View.GONE);
                                    myHolder.viewDataBinding.layFaqTitle.setEnabled(true);
                                }
                            });
                            // rotationBy adds to the current angle, so each collapse and expand
                            // pair returns the arrow to where it began; 200 ms keeps the turn
                            // shorter than the fade.
                            myHolder.viewDataBinding.imgFaqExpandColapse.animate().rotationBy(-90).setDuration(200).start();
                            myHolder.collapse = true;
                        } else {
                            // Expanding fades alpha back to 1 and sets VISIBLE only in the end
                            // action.
                            myHolder.viewDataBinding.layFaqContainer.animate().alpha(1).setDuration(300).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    myHolder.viewDataBinding.layFaqContainer.setVisibility(View.VISIBLE);
                                    myHolder.viewDataBinding.layFaqTitle.setEnabled(true);
                                }
                            });
                            myHolder.viewDataBinding.imgFaqExpandColapse.animate().rotationBy(90).setDuration(200).start();
                            myHolder.collapse = false;
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Removes from the front one at a time with a notice for position 0 each time; an empty or
     * null list is left as is.
     */
    public void removeAll() {
        if (data != null && data.size() > 0) {
            while (data.size() > 0) {
                data.remove(0);
                notifyItemRemoved(0);
            }
        }
    }

    /**
     * Appends at the end whatever position is; position feeds only notifyItemInserted, so it
     * should equal the size before the add.
     */
    public void addFAQ(FAQ faq, int position) {
        data.add(faq);
        notifyItemInserted(position);
    }

    /**
     * Clears and refills the same list object; null input leaves it empty, then every row is
     * redrawn.
     */
    public void addAll(List<FAQ> faqList) {
        data.clear();
        if (faqList != null) {
            for (int i = 0; i < faqList.size(); i++) {
                data.add(faqList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        private FaqItemBinding viewDataBinding;
        /**
         * true means the next tap expands; flipped each time a tap starts an animation.
         */
        boolean collapse = true;

        MyHolder(FaqItemBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public void bind(Object obj) {
            viewDataBinding.setVariable(3, obj);
            viewDataBinding.executePendingBindings();
        }
    }
}
