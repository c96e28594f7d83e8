/*
 * RecyclerView with a vertical linear layout that re-expands a linked AppBarLayout when the list
 * reaches its top without a user drag. It tracks the bar's expanded state through an offset
 * listener and the latest scroll state through onScrollStateChanged, and checks both in
 * onScrolled.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class RecyclerWithAppBarNotification extends RecyclerView {

    public interface AppBarOffsetListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public LinearLayoutManager layoutManager;
    public AppBarLayout appBarLayout;
    public int scrollState = SCROLL_STATE_IDLE;
    /**
     * Starts true until the first offset callback reports otherwise.
     */
    public boolean appBarExpanded = true;

    public RecyclerWithAppBarNotification(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayoutManager();
    }

    public final void initLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(VERTICAL);
        setLayoutManager(layoutManager);
    }

    public void setAppBarOffsetListener(AppBarLayout appBarLayout, final AppBarOffsetListener listener) {

        // Kept for onScrolled; until this method is called, onScrolled never expands anything.
        this.appBarLayout = appBarLayout;

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // True while the app bar is fully expanded
                appBarExpanded = verticalOffset == 0;

                // A null listener is allowed; only the expanded state is tracked then.
                if (listener != null) {
                    listener.onOffsetChanged(appBarLayout, verticalOffset);
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {

        // The current scroll state is needed to determine if the recycler view is being
        //  scrolling vertically by code or manually by the user on onScrolled() method
        scrollState = state;

        super.onScrollStateChanged(state);
    }


    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // Expands only when the content is at offset 0, the bar is not already expanded and the
        // scroll is not a drag, for example a fling settling at the top or scrollToPosition(0).
        if(computeVerticalScrollOffset() == 0 && !appBarExpanded && scrollState != SCROLL_STATE_DRAGGING) {
            if(appBarLayout != null) {
                appBarLayout.setExpanded(true);
            }

        }
    }

}
