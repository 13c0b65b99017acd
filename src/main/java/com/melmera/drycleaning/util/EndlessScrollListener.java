package com.melmera.drycleaning.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once each time scrolling down brings the last row into view. It fires again
 * only after the last row has left the view (new rows came in, or the user scrolled back up).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private boolean wasAtEnd;
    private int page;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With no rows, findLastVisibleItemPosition gives -1 and getItemCount() - 1 is also -1, so
        // an empty list counts as at the end.
        boolean atEnd = layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1;
        if (atEnd && !wasAtEnd && dy > 0) {
            // page starts at 0, so the first call gets 1.
            onLoadMore(++page);
        }
        wasAtEnd = atEnd;
    }

    public abstract void onLoadMore(int page);
}
