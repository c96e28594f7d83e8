/*
 * A RecyclerView that swaps visibility with a separate empty view according to its adapter's item
 * count. An observer registered on the current adapter calls updateEmptyState whenever items are
 * inserted or removed, or the whole data set changes. setAdapter and setEmptyView check the state
 * again at once.
 */
package com.zenlafen.plume.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    /**
     * Changed-range and moved-range events are not overridden, because they leave the item count
     * unchanged.
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged(EmptyRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged(EmptyRecyclerView.this);
        }

        @Override
        public void onChanged() {
            onDataChanged(EmptyRecyclerView.this);
        }
    };

    public View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter currentAdapter = getAdapter();
        if (currentAdapter != null) {
            // Unregistering first keeps a replaced adapter from calling back into this view later.
            currentAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        // Checks the new adapter right away, because registering the observer does not fire it.
        updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        View oldEmptyView = this.emptyView;
        if (oldEmptyView != null) {
            oldEmptyView.setVisibility(View.GONE);
        }
        this.emptyView = emptyView;
        // The old empty view is hidden first, so only the new one can become visible.
        updateEmptyState();
    }

    private void setEmptyViewVisible(boolean visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible ? VISIBLE : GONE);
            // Runs only when an empty view is set; without one, the list stays in its current
            // visibility even when empty.
            setVisibility(visible ? GONE : VISIBLE);
        }
    }

    public static void onDataChanged(EmptyRecyclerView recyclerView) {
        recyclerView.updateEmptyState();
    }

    public final void updateEmptyState() {
        // A missing adapter counts as empty, the same as one with zero items.
        setEmptyViewVisible(getAdapter() == null || getAdapter().getItemCount() == 0);
    }

    public View getEmptyView() {
        return emptyView;
    }
}
