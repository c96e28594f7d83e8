/*
 * Inflates one of two layouts, chosen by a flag on the account session, and pulses its two wave
 * images. Each wave scales on both axes through four infinite, reverse-repeating animators played
 * together. Pause and resume act on that set and do nothing before it exists.
 */
package com.zenlafen.plume.presentation.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenlafen.plume.iguana.R;

import widgets.BaseLayout;

import session.AccountSession;

public class PulseNodeView extends BaseLayout {

    public AnimatorSet animatorSet;
    public ImageView waveTop;
    public ImageView waveBottom;

    public PulseNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * REVERSE makes each cycle run from to and back; the duration comes from an integer resource.
     */
    public final ObjectAnimator createScaleAnimator(View view, String propertyName, float from, float to) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, propertyName, from, to)
                .setDuration(getResources().getInteger(R.integer.breathing_duration));
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        return objectAnimator;
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // In layout preview, the default layout is inflated and the method returns before
        // featureToggles is read or the animation starts, so the wave fields stay null.
        if(isInEditMode()) {
            inflater.inflate(R.layout.pulse_node_view, this, true);
            return;
        }
        View view;

        if(featureToggles.isSmartThingsEnabled()) {
            view = inflater.inflate(R.layout.pulse_smartthings_view, this, true);
        } else {
            view = inflater.inflate(R.layout.pulse_node_view, this, true);
        }

        waveTop = view.findViewById(R.id.waveTop);
        waveBottom = view.findViewById(R.id.waveBottom);

        startAnimation();
    }

    public void pauseAnimation() {
        if(animatorSet != null) {
            animatorSet.pause();
        }
    }

    public void resumeAnimation() {
        if(animatorSet != null) {
            animatorSet.resume();
        }
    }

    /**
     * Builds a new set on each call. The bottom wave scales 0.95 to 1.3 and the top wave 1.15 to
     * 1.85, all in step.
     */
    public void startAnimation() {
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                createScaleAnimator(waveBottom, "scaleX", .95f, 1.3f),
                createScaleAnimator(waveBottom, "scaleY", .95f, 1.3f),
                createScaleAnimator(waveTop, "scaleX", 1.15f, 1.85f),
                createScaleAnimator(waveTop, "scaleY", 1.15f, 1.85f)
        );
        animatorSet.start();
    }

    /**
     * Read once in initViews to choose the layout.
     */
    public AccountSession featureToggles;
}
