/*
 * Linear layout manager whose smooth scroll uses a LinearSmoothScroller with a fixed,
 * density-scaled speed per pixel.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /**
     * Kept to build a scroller on each smoothScrollToPosition call.
     */
    public Context context;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
        this.context = context;
        setSmoothScrollbarEnabled(true);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state,
                                       int i) {

        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {


                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegates direction to the layout manager so the scroller knows which way to
                    // move toward a target that is not yet laid out.
                    return SmoothScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                //This returns the milliseconds it takes to
                //scroll one pixel.
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 150 ms per inch of screen: at 480 dpi this is 0.3125 ms per pixel, so 1000
                    // px takes about 312 ms.
                    return 150f / displayMetrics.densityDpi;
                }
            };

        smoothScroller.setTargetPosition(i);
        startSmoothScroll(smoothScroller);
    }

}
