/*
 * Draws a looping pulse of concentric circles. The layout is inflated into this view and seven
 * circle images are added to its placeholder container. Each circle runs its own infinitely
 * repeating animator set that grows it, fades it out and thins its stroke. Start delays are
 * staggered so the circles pulse one after another across the shared six-second period.
 * initCircles runs from the constructor, so animationContainer is set before any addPulseCircle
 * call.
 */
package com.zenlafen.plume.presentation.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlafen.plume.iguana.R;

import java.util.ArrayList;

public class MembershipAnimationView extends RelativeLayout {

    /**
     * Receives every pulse circle. It must be looked up in initCircles before addPulseCircle runs.
     */
    public FrameLayout animationContainer;
    /**
     * Holds one started AnimatorSet per circle, in the order the circles were added.
     */
    public ArrayList<AnimatorSet> animatorSets = new ArrayList();
    /**
     * Read by initCircles during construction. Field initializers run before the constructor body,
     * so this value is already set when the layout is inflated.
     */
    public int layoutResId = R.layout.view_membership_animation;

    public MembershipAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCircles(context);
    }

    /**
     * strokeColor is a color resource id and background is a drawable resource id. The drawable
     * must be a GradientDrawable, because applyStrokeAnimation casts to that type on every frame.
     */
    public final void addPulseCircle(final int strokeColor, int background, int delayms, int durationms) {
        final ImageView pulseCircle = new ImageView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pulseCircle.setLayoutParams(layoutParams);
        animationContainer.addView(pulseCircle);
        pulseCircle.setImageResource(background);
        // Stays hidden through the start delay and is shown by the start listener below, so
        // delayed circles do not sit visible at full size before they begin.
        pulseCircle.setVisibility(View.INVISIBLE);
        // Stroke width falls from 20 to 0 over one period. For example, with a 6000 ms duration it
        // is near 10 px well before the halfway mark, because the decelerate curve front-loads the
        // change.
        final ValueAnimator animateStroke = ValueAnimator.ofInt(20, 0);
        animateStroke.setDuration(durationms);
        animateStroke.setRepeatCount(ValueAnimator.INFINITE);
        animateStroke.setRepeatMode(ValueAnimator.RESTART);
        animateStroke.setInterpolator(new DecelerateInterpolator());
        animateStroke.addUpdateListener(valueAnimator -> applyStrokeAnimation(pulseCircle, strokeColor, valueAnimator));

        animateStroke.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                pulseCircle.setVisibility(VISIBLE);
            }
        });

        // Scale runs from 20% to full size on both axes over the same duration and curve. The ring
        // therefore expands in step with the thinning stroke.
        final ObjectAnimator animateScaleX = ObjectAnimator.ofFloat(pulseCircle, "ScaleX", 0.2f, 1);
        animateScaleX.setDuration(durationms);
        animateScaleX.setRepeatCount(ValueAnimator.INFINITE);
        animateScaleX.setRepeatMode(ValueAnimator.RESTART);
        animateScaleX.setInterpolator(new DecelerateInterpolator());

        final ObjectAnimator animateScaleY = ObjectAnimator.ofFloat(pulseCircle, "ScaleY", 0.2f, 1);
        animateScaleY.setDuration(durationms);
        animateScaleY.setRepeatCount(ValueAnimator.INFINITE);
        animateScaleY.setRepeatMode(ValueAnimator.RESTART);
        animateScaleY.setInterpolator(new DecelerateInterpolator());


        // Alpha is animated on the drawable, not the view. It runs from 255 to 0 with an
        // accelerate curve, so the ring stays visible early and fades quickly near the end of each
        // cycle.
        final ObjectAnimator animateAlpha = ObjectAnimator.ofInt(pulseCircle.getDrawable(), "alpha", 255, 0);
        animateAlpha.setDuration(durationms);
        animateAlpha.setRepeatCount(ValueAnimator.INFINITE);
        animateAlpha.setRepeatMode(ValueAnimator.RESTART);
        animateAlpha.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSets.add(animatorSet);
        // The delay applies only to the first start. After that, each child animator restarts on
        // its own, so the phase offset between circles holds for every later cycle.
        animatorSet.setStartDelay(delayms);
        animatorSet.play(animateStroke).with(animateAlpha).with(animateScaleX).with(animateScaleY);
        animatorSet.start();
    }

    /**
     * Runs on each frame of the stroke animator and applies the current integer width with the
     * resolved stroke color.
     */
    private void applyStrokeAnimation(ImageView pulseCircle, int strokeColor, ValueAnimator valueAnimator) {
        ((GradientDrawable) (pulseCircle).getDrawable()).setStroke((Integer)valueAnimator.getAnimatedValue(), getResources().getColor(strokeColor));
    }

    public final void initCircles(Context context) {
        LayoutInflater.from(context).inflate(layoutResId, this, true);
        animationContainer = findViewById(R.id.animation_place_holder);
        // Delays step by 857 ms, about one seventh of 6000 ms: 0, 857, 1714 and so on up to 5142,
        // spacing the seven circles evenly over one cycle. Even indices 0, 2, 4 and 6 give four
        // secondary circles, and odd indices give three primary ones.
        for(int i = 0; i < 7; i ++) {
            if(i % 2 == 0) {
                addPulseCircle(R.color.membership_secondary_circle, R.drawable.membership_secondary_circle,
                        857 * i, 6000);
            } else {
                addPulseCircle(R.color.hot_primary, R.drawable.membership_hot_primary_circle,
                        857 * i, 6000);
            }
        }

    }
}
