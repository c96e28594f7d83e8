/*
 * Continues the intro animation of DeviceTroubleshootingActivity once the pod text has finished
 * scaling in. It holds the activity and its views, scales the add-pod text in, and hands itself to
 * SlideOutEndListener so that the next step can reach the same views.
 */
package com.zenlafen.plume.presentation.device;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlafen.plume.iguana.R;

public class PodRevealListener extends AnimatorListenerAdapter {
    /**
     * Used to read animation resources and, through SlideOutEndListener, to call animateSlideOut.
     */
    public final DeviceTroubleshootingActivity activity;
    public final ImageView deviceImage;
    public final TextView deviceText;
    /**
     * The only view this listener animates itself; the other views are carried for the slide-out
     * step.
     */
    public final TextView addPodText;
    public final View deviceLayout;
    public final TextView podText;

    public PodRevealListener(DeviceTroubleshootingActivity activity, TextView addPodText,
                             View deviceLayout, TextView podText, TextView deviceText, ImageView deviceImage) {
        this.activity = activity;
        this.addPodText = addPodText;
        this.deviceLayout = deviceLayout;
        this.podText = podText;
        this.deviceText = deviceText;
        this.deviceImage = deviceImage;
    }

    /**
     * Runs when the pod scale-in ends. It scales the add-pod text with the same delay, duration
     * and overshoot as the first stage.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Reveal the add-pod text
        addPodText.animate().scaleY(1).scaleX(1)
                .setStartDelay(activity.getResources().getInteger(R.integer.anim_normal_duration))
                .setDuration(activity.getResources().getInteger(R.integer.anim_twice_normal_duration))
                .setInterpolator(new OvershootInterpolator())
                .setListener(new SlideOutEndListener(PodRevealListener.this));
    }
}
