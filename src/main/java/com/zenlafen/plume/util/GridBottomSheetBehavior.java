/*
 * Reacts to a CoordinatorLayoutBottomSheetBehavior handed over in attach, which installs the slide
 * and state callback; setViews must supply the toolbar and badge before the sheet moves, because
 * the callbacks use them without null checks. On each slide, the sheet alpha follows the offset,
 * the badge fades out over the first eighth, the blur view fades in over the first half and the
 * toolbar fades out by offset 0.76. Reaching expanded pins the sheet and toolbar to their end
 * state and may log a screen view. Reaching collapsed scrolls the lists back to the top and hides
 * the blur view.
 */
package com.zenlafen.plume.util;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.view.BottomBadgeView;
import com.zenlafen.plume.presentation.view.CoordinatorLayoutBottomSheetBehavior;

import eightbitlab.com.blurview.BlurView;

// Fades the toolbar, the bottom badge and the blur view as the attached bottom sheet slides.
public class GridBottomSheetBehavior extends BottomSheetBehavior<View> {

    /**
     * Slide offset at which the toolbar reaches zero alpha; past it the toolbar stays fully
     * transparent until expansion.
     */
    private final static float ALPHA_MAX_COLLAPSE = (float) 0.76;
    public Toolbar toolbar;
    public BlurView blurView;
    public boolean isDeviceListLayout;
    public CoordinatorLayoutBottomSheetBehavior<View> coordinatorBehavior;
    public AnalyticsManager analytics;

    public BottomBadgeView bottomBadgeView;

    public GridBottomSheetBehavior(AnalyticsManager analytics) {
        this.analytics = analytics;
    }

    public final void updateViewAlpha(View bottomSheetView, float slideOffset) {

        // The sheet is transparent when collapsed (offset 0) and opaque when expanded (offset 1);
        // at offset 0.0625 the badge line below gives 0.5.
        bottomSheetView.setAlpha(slideOffset);

        // linear interpolation: bottomBadgeView alpha is 1 when slide offset is 0, and 0 when it is 1/8 (0.125)
        bottomBadgeView.setAlpha(1 - slideOffset * 8);

    }

    public void setViews(AppCompatActivity parentActivity, BlurView blurView, BottomBadgeView bottomBadgeView, Toolbar toolbar) {
        this.blurView = blurView;
        this.bottomBadgeView = bottomBadgeView;
        this.toolbar = toolbar;
    }

    /**
     * Layout managers are cast without checks, so the device-list layout must use
     * LinearLayoutManager and the grid layout GridLayoutManager; scrolling happens only when the
     * list is not already at its first item.
     */
    public final void resetScrollPosition(View bottomSheetView) {
        if (isDeviceListLayout) {
            RecyclerView deviceListRecyclerView = bottomSheetView.findViewById(R.id.device_list_recycler_view);
            if (deviceListRecyclerView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) deviceListRecyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
            RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
        } else {
            RecyclerView nodeListRecyclerView = bottomSheetView.findViewById(R.id.devicesRecyclerView);
            if (nodeListRecyclerView != null) {
                GridLayoutManager layoutManager = (GridLayoutManager) nodeListRecyclerView.getLayoutManager();
                if (layoutManager != null
                        && layoutManager.findFirstVisibleItemPosition() > 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }
    }

    public void collapse(boolean animated) {
        // Unlike expand, this has no null check, so attach must run before any collapse call.
        coordinatorBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED, animated);
    }

    public void expand(boolean animated) {
        if(coordinatorBehavior != null){
            coordinatorBehavior.setState(BottomSheetBehavior.STATE_EXPANDED, animated);
        }

    }

    /**
     * Also decides which lists resetScrollPosition will look for once the sheet collapses.
     */
    public void attach(CoordinatorLayoutBottomSheetBehavior<View> bottomSheetBehavior, boolean isDeviceListLayout) {
        coordinatorBehavior = bottomSheetBehavior;
        this.isDeviceListLayout = isDeviceListLayout;
        addBottomSheetCallback();
    }

    public final void addBottomSheetCallback() {
        coordinatorBehavior.setCallback(new CoordinatorLayoutBottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                updateOnSlide(slideOffset);
                updateViewAlpha(bottomSheet, slideOffset);

                if (blurView != null) {
                    // Blur alpha is twice the offset, capped at 1: offset 0.3 gives 0.6, and from
                    // 0.5 upward it stays fully opaque.
                    blurView.setAlpha(slideOffset * 2 < 1 ? slideOffset * 2 : 1);
                    blurView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStateChanged(View bottomSheetView, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // This check must come before setAlpha(1); the screen view is logged only
                        // when the sheet's alpha is still exactly 0 as it reaches expanded.
                        if (bottomSheetView.getAlpha() == 0) {
                            analytics.trackScreen("Network", "Network - Control Center Screen View");
                        }
                        bottomSheetView.setAlpha(1);
                        // Forces the fully expanded toolbar state in case the last slide callback
                        // stopped short of offset 1.
                        updateOnSlide(1);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        resetScrollPosition(bottomSheetView);
                        if (blurView != null) {
                            // GONE rather than just transparent, so the blur view is removed from
                            // layout while collapsed; the next slide makes it visible again.
                            blurView.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });


    }

    public final void updateOnSlide(float slideOffset) {
        // Hide the toolbar when the sheet is fully expanded.
        if (slideOffset >= 1) {
            toolbar.setAlpha(0f);
        } else if (slideOffset < 1) {
            // Fade the toolbar out as the sheet slides up.
            float navAlpha = Math.max(0, 1.0f - slideOffset / ALPHA_MAX_COLLAPSE);
            // Despite the name, this holds the cube of navAlpha, so the toolbar's child views fade
            // faster than the toolbar itself: 0.5 becomes 0.125, and 255 * 0.125 truncates to 31
            // for the icon.
            float navAlphaSquare = Math.max(0, navAlpha * navAlpha * navAlpha);
            updateToolbarAlpha(navAlpha, navAlphaSquare, (int) (255.0 * navAlphaSquare));
        } else {
            // Neither comparison above holds only when slideOffset is NaN, which lands here with
            // the toolbar fully shown.
            updateToolbarAlpha(1f, 1f, 255);
        }
    }

    public final void updateToolbarAlpha(float navAlpha, float navAlphaSquare, int navAlphaByte) {
        // The four children looked up next must exist in the toolbar; only the alert badge is
        // allowed to be missing.
        toolbar.setAlpha(navAlpha);
        toolbar.findViewById(R.id.textViewMenuMeldaRo).setAlpha(navAlphaSquare);
        toolbar.findViewById(R.id.liveMotion).setAlpha(navAlphaSquare);
        toolbar.findViewById(R.id.menu_wifi_motion).setAlpha(navAlphaSquare);
        toolbar.findViewById(R.id.logoImage).setAlpha(navAlphaSquare);

        View alertBadge = toolbar.findViewById(R.id.Button_alertBadge);
        if (alertBadge != null) {
            alertBadge.setAlpha(navAlphaSquare);
        }

        // Drawable alpha takes an integer from 0 to 255, hence the byte value; the toolbar must
        // have a navigation icon set.
        toolbar.getNavigationIcon().setAlpha(navAlphaByte);
        // Keeps the toolbar visible on every partial slide, even when its alpha has reached 0.
        toolbar.setVisibility(View.VISIBLE);
    }
}
