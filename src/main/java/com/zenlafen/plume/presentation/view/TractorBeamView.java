/*
 * Shows three tractor beam images and loops their animations once startBeamAnimations is called.
 * All three intros start together. After that, only the middle beam's listeners drive the cycle:
 * the end of its intro or its back animation starts right away, left back and middle away, and the
 * end of its away animation starts left away, right back and middle back. Away and back therefore
 * alternate until cancelled, timed by the middle beam alone. fadeOut fades the view to alpha 0 and
 * reports through offListener, and starting the beams restores alpha 1.
 */
package com.zenlafen.plume.presentation.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlafen.plume.iguana.R;

import listener.AnimationEndListener;

/*
 * Startup/shutdown animation view to show tractor beam animation. Starts as visible but doesn't animate.
 *  To animate, call startBeamAnimations()
 */
public class TractorBeamView extends RelativeLayout {

    /**
     * Set through setOffListener and handed to the fade-out animator; it is null unless set.
     */
    public Animator.AnimatorListener offListener;

    public TractorBeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public final void inflateView(){
        LayoutInflater.from(getContext()).inflate(R.layout.tractor_beams_view, this, true);
    }

    public void fadeOut() {
        // The fade length comes from the anim_normal_duration integer resource.
        animate().alpha(0).setDuration(getResources().getInteger(R.integer.anim_normal_duration)).setListener(offListener);
    }

    public void startBeamAnimations() {
        Context context = getContext();
        final ImageView leftBeam = (ImageView) findViewById(R.id.ImageView_leftTractorBeam);
        // Each call loads fresh Animation objects and listeners, so repeated calls don't share
        // state with earlier runs.
        final Animation leftBeamIntro = AnimationUtils.loadAnimation(context, R.anim.left_beam_intro);
        final Animation leftBeamAway = AnimationUtils.loadAnimation(context, R.anim.left_beam_away);
        final Animation leftBeamBack =  AnimationUtils.loadAnimation(context, R.anim.left_beam_back);

        final ImageView middleBeam = (ImageView) findViewById(R.id.ImageView_middleTractorBeam);
        final Animation middleBeamIntro = AnimationUtils.loadAnimation(context, R.anim.middle_beam_intro);
        final Animation middleBeamAway = AnimationUtils.loadAnimation(context, R.anim.middle_beam_away);
        final Animation middleBeamBack =  AnimationUtils.loadAnimation(context, R.anim.middle_beam_back);

        final ImageView rightBeam = (ImageView) findViewById(R.id.ImageView_rightTractorBeam);
        final Animation rightBeamIntro = AnimationUtils.loadAnimation(context, R.anim.right_beam_intro);
        final Animation rightBeamAway = AnimationUtils.loadAnimation(context, R.anim.right_beam_away);
        final Animation rightBeamBack =  AnimationUtils.loadAnimation(context, R.anim.right_beam_back);

        middleBeamIntro.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                rightBeam.startAnimation(rightBeamAway);
                leftBeam.startAnimation(leftBeamBack);
                middleBeam.startAnimation(middleBeamAway);
            }
        });

        middleBeamAway.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                leftBeam.startAnimation(leftBeamAway);
                rightBeam.startAnimation(rightBeamBack);
                middleBeam.startAnimation(middleBeamBack);
            }
        });

        middleBeamBack.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // This repeats the post-intro step, which closes the loop back to the away phase.
                rightBeam.startAnimation(rightBeamAway);
                leftBeam.startAnimation(leftBeamBack);
                middleBeam.startAnimation(middleBeamAway);
            }
        });

        //Kick off animations
        leftBeam.startAnimation(leftBeamIntro);
        rightBeam.startAnimation(rightBeamIntro);
        middleBeam.startAnimation(middleBeamIntro);

        // Alpha is reset to 1 so the beams show again after an earlier fadeOut.
        setAlpha(1);
    }

    public void setOffListener(Animator.AnimatorListener offListener){
        this.offListener = offListener;
    }
}
