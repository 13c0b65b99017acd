/*
 * Base for RecyclerView adapters that grow as the user scrolls and show a loading spinner row at
 * the end. A null entry in items stands for the spinner: getItemViewType maps it to
 * LOADING_PROGRESS, and onCreateViewHolder inflates the spinner layout for that type and hands
 * every other type to the subclass. add and setLoadingProgress remove every null before appending,
 * so after either call at most one null remains, at the end, and subclass binding code must expect
 * a spinner holder there.
 */
package com.melmera.drycleaning.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.drycleaning.R;

import java.util.List;

public abstract class EndlessScrollRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region Variables

    protected Handler handler = new Handler();
    protected List<T> items;
    /**
     * View type for null entries; getListItemViewType must never return -1 or that row would get
     * the spinner layout.
     */
    protected static final int LOADING_PROGRESS = -1;

    //endregion

    //region Main Functions

    public EndlessScrollRecyclerViewAdapter() {
    }

    public EndlessScrollRecyclerViewAdapter(List<T> items) {
        this();
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_PROGRESS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.endless_recycler_last_item, parent, false);
            return new LoadingProgressViewHolder(v);
        } else {
            return onCreateItemViewHolder(parent, viewType);
        }
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    //endregion

    //region Items Management

    public final void add(T item) {
        // Dropping any spinner first keeps it from being stranded in the middle once the item is
        // appended.
        removeProgressItem();
        items.add(item);
        // getRealItemsCount is size minus one, the new item's index. Example: 3 items, spinner
        // removed, add makes size 4, so position 3 is notified.
        notifyItemInserted(getRealItemsCount());
        // A real item is followed by a fresh spinner row; add(null) only places the spinner.
        if (item != null) {
            items.add(null);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void removeProgressItem() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null) {
                items.remove(i);
                // i-- runs after i is passed, so the removed index is notified and the next
                // element, shifted into i, is not skipped.
                notifyItemRemoved(i--);
            }
        }
    }

    public final void removeAll() {
        while (getItemCount() > 0) {
            items.remove(0);
            notifyItemRemoved(0);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    //endregion

    //region Getters

    public int getRealItemsCount() {
        // Counts all rows but the last, treating it as the spinner; an empty list gives 0, not -1.
        return Math.max(getItemCount() - 1, 0);
    }

    public abstract int getListItemViewType(int position);

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? LOADING_PROGRESS : getListItemViewType(position);
    }

    //endregion

    //region Loading Progress

    public void setLoadingProgress(boolean visible) {
        if (visible) {
            add(null);
        } else {
            removeProgressItem();
        }
    }

    public class LoadingProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar prg;

        public LoadingProgressViewHolder(View itemView) {
            super(itemView);
            prg = itemView.findViewById(R.id.prgEndlessListLoading);
        }
    }

    //endregion
}
