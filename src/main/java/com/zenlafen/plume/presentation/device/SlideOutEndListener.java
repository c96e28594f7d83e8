/*
 * Runs the slide-out step of the troubleshooting intro when the add-pod text finishes scaling in.
 * It reads the activity and views held by a PodRevealListener and passes them to animateSlideOut.
 */
package com.zenlafen.plume.presentation.device;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SlideOutEndListener extends AnimatorListenerAdapter {
    public final PodRevealListener podRevealListener;

    public SlideOutEndListener(PodRevealListener podRevealListener) {
        this.podRevealListener = podRevealListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Passes the device layout, pod text, device text and device image exactly as
        // PodRevealListener received them from onCreate.
        podRevealListener.activity.animateSlideOut(podRevealListener.deviceLayout, podRevealListener.podText,
                podRevealListener.deviceText, podRevealListener.deviceImage);
    }
}
