/*
 * A CoordinatorLayout that also acts as a nested scrolling child. Each nested scroll or fling it
 * receives from a descendant is first handled by the coordinator's own logic. What remains is then
 * passed through a NestedScrollingChildHelper to any enclosing nested scrolling parent. It also
 * reads an app bar id from its styled attributes, finds that view on attach and records whether
 * the app bar sits at offset zero.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import styleable.AttributeStyleables;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A {@link CoordinatorLayout} that also forwards the nested scroll events it receives to its own
 * nested scrolling parent, and tracks whether its {@link AppBarLayout} is fully expanded.
 */
public class BottomSheetCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {

    public BottomSheetCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Field initializers run once super() returns, so nestedScrollingHelper exists here. The
        // helper's start and dispatch calls do not reach any parent unless this flag is set.
        setNestedScrollingEnabled(true);

        TypedArray attributes = context.obtainStyledAttributes(
                attrs,
                AttributeStyleables.BottomSheetCoordinatorLayout,
                defStyleAttr,
                0
        );

        // Index 0 of the styleable; the default of 0 means no app bar is named, and
        // onAttachedToWindow then skips the lookup.
        this.appBarLayoutId = attributes.getResourceId(
                0,
                0
        );

        attributes.recycle();
    }

    /**
     * Stays false until the first offset callback after attach, and keeps its last value after
     * detach.
     */
    public boolean isAppBarExpanded() {
        return appBarExpanded;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(
            int dx,
            int dy,
            int[] consumed,
            int[] offsetInWindow
    ) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow
    ) {
        return nestedScrollingHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow
        );
    }

    public AppBarLayout getAppBarLayout() {
        return this.appBarLayout;
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The id must name an AppBarLayout inside this layout, because the lookup result is used
        // without a null check.
        if (0 != this.appBarLayoutId) {
            this.appBarLayout = this.findViewById(this.appBarLayoutId);
            this.offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Offset 0 means fully expanded; any other offset, such as a negative one
                    // while collapsing, reads as not expanded.
                    BottomSheetCoordinatorLayout.this.appBarExpanded = 0 == verticalOffset;
                }
            };
            this.appBarLayout.addOnOffsetChangedListener(this.offsetChangedListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Each attach registers a new listener, so detach removes it to keep at most one
        // registered across repeated attach cycles.
        if (null != this.appBarLayout && null != this.offsetChangedListener) {
            this.appBarLayout.removeOnOffsetChangedListener(this.offsetChangedListener);
            this.offsetChangedListener = null;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Both the coordinator and the outer parent see the fling, and it counts as consumed if
        // either took it.
        boolean superConsumed = super.onNestedFling(target, velocityX, velocityY, consumed);
        boolean ourConsumed = dispatchNestedFling(velocityX, velocityY, consumed);

        return superConsumed || ourConsumed;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean superConsumed = super.onNestedPreFling(target, velocityX, velocityY);
        boolean ourConsumed = dispatchNestedPreFling(velocityX, velocityY);

        return superConsumed || ourConsumed;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The coordinator consumes first, the outer parent is offered only the leftover, and
        // consumed reports the sum. Example: dy 30, the coordinator takes 10, the parent is
        // offered 20 and takes 5, so consumed[1] is 15.
        int[] superConsumed = new int[2];
        super.onNestedPreScroll(target, dx, dy, superConsumed);

        int[] ourConsumed = new int[2];
        dispatchNestedPreScroll(dx - superConsumed[0], dy - superConsumed[1], ourConsumed, null);

        consumed[0] = superConsumed[0] + ourConsumed[0];
        consumed[1] = superConsumed[1] + ourConsumed[1];
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Passes on the child's amounts unchanged; what the coordinator consumed in the call above
        // is not subtracted.
        dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                null
        );
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        boolean superAccepted = super.onStartNestedScroll(child, target, nestedScrollAxes);
        // The outer parent is engaged even when the coordinator accepts. Returning true if either
        // side accepts keeps the child's later scroll events coming to this layout.
        boolean ourAccepted = startNestedScroll(nestedScrollAxes);

        return superAccepted || ourAccepted;
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);

        // Ends the outer nested scroll started in onStartNestedScroll, so the helper drops its
        // parent for the next gesture.
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    /**
     * Written only by the offset listener registered in onAttachedToWindow.
     */
    public boolean         appBarExpanded;
    public AppBarLayout    appBarLayout;
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    public final int appBarLayoutId;
    /**
     * Created with this view as the child; this layout's NestedScrollingChild methods delegate to
     * it.
     */
    public final NestedScrollingChildHelper nestedScrollingHelper =
            new NestedScrollingChildHelper(
                    this
            );
}
