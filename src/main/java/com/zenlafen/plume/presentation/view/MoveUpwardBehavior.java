/*
 * Coordinates a view with snackbars inside a CoordinatorLayout. Whenever a snackbar's position or
 * size changes, it moves the child up by the snackbar's visible height, and it animates the child
 * back to its resting offset once the snackbar is removed.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import compat.ViewSupport;

/**
 * Special Behavior class that just moves the view vertically to stay above dependencies.
 */
@Keep
public class MoveUpwardBehavior extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<View> {

    /**
     * A no-argument constructor allows the behavior to be created in code as well as from layout
     * attributes.
     */
    public MoveUpwardBehavior() {
    }

    public MoveUpwardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(androidx.coordinatorlayout.widget.CoordinatorLayout parent, View child, View dependency) {
        // We only depend on SnackbarLayout instances.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(androidx.coordinatorlayout.widget.CoordinatorLayout parent, View child, View dependency) {
        // Keep the child above the snackbar
        float translateY = Math.min(0, ViewSupport.getTranslationY(dependency) - dependency.getHeight());
        // Example: a 120 px snackbar at translation 0 gives min(0, -120) = -120, which lifts the
        // child fully. While it slides in at translation 120, this gives min(0, 0) = 0. The min
        // never lets the child move below its resting place.
        ViewSupport.setTranslationY(child, translateY);
        // Returning true tells the CoordinatorLayout that the child's position changed.
        return true;
    }

    @Override
    public void onDependentViewRemoved(androidx.coordinatorlayout.widget.CoordinatorLayout parent, View child, View dependency) {
        // Animates the child back rather than jumping to 0, so it settles smoothly after the
        // snackbar leaves.
        ViewSupport.animate(child)
                .translationY(0)
                .start();
    }
}
