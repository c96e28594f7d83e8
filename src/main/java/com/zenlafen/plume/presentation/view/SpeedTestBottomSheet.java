/*
 * Drives a speed-test progress bar that slides up from below and then runs three fills in a row:
 * preparing, download and upload. Each stage animates the width of backgroundView from 0 to this
 * view's width, and its end listener starts the next stage. After the upload fill ends, the label
 * is swapped for the "still checking" layout, which grows in with a scale and fade. The animator
 * fields are shared so that cancelAnimations can stop whichever stage is running. showFailure
 * cancels everything and then either hides the bar or shows a failed state.
 */
package com.zenlafen.plume.presentation.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlafen.plume.iguana.R;

import compat.ContextResources;

public class SpeedTestBottomSheet extends RelativeLayout {

    public Context context;
    public TextView buttonText;
    public RelativeLayout checkSpeedButton;
    public View backgroundView;
    /**
     * Each of these holds the most recent animator for its stage so cancelAnimations can reach it;
     * each is null until that stage first runs, and a new call replaces the reference.
     */
    public ValueAnimator preparingAnimator;
    public ValueAnimator downloadAnimator;
    public ValueAnimator uploadAnimator;
    public LinearLayout stillCheckingLayout;
    /**
     * Null until startIntroAnimation first runs; cancelAnimationSet skips it while null.
     */
    public AnimationSet introAnimation;

    public SpeedTestBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    /**
     * times is the duration in milliseconds. The end value is getWidth() read at this moment, so
     * the fill only grows if the view has already been laid out. When it ends, the download stage
     * starts with a fixed 15000 ms.
     */
    public final void animatePreparing(int times) {
        preparingAnimator = ValueAnimator.ofInt(0, getWidth());
        preparingAnimator.setInterpolator(new DecelerateInterpolator());
        preparingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                int val = (Integer)animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = backgroundView.getLayoutParams();
                // The width is written into the layout params and then reassigned through
                // setLayoutParams, which requests a layout pass so each frame's width is actually
                // drawn.
                layoutParams.width = val;
                backgroundView.setLayoutParams(layoutParams);
            }
        });
        preparingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateDownload(15000);
            }
        });
        preparingAnimator.setDuration(times);
        preparingAnimator.start();
    }

    public final void animateDownload(int times) {
        downloadAnimator = ValueAnimator.ofInt(0, getWidth());
        downloadAnimator.setInterpolator(new DecelerateInterpolator());
        downloadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                int val = (Integer)animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = backgroundView.getLayoutParams();
                layoutParams.width = val;
                backgroundView.setLayoutParams(layoutParams);
            }
        });
        downloadAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateUpload(15000);
            }
            @Override
            public void onAnimationStart(Animator animation) {
                // Restyling happens on start rather than on creation, so the label and colours
                // change just as the fill restarts from 0.
                buttonText.setTextColor(ContextResources.getColor(context, R.color.colorBackground));
                buttonText.setText(context.getString(R.string.checking_download_speed));
                checkSpeedButton.setBackgroundColor(ContextResources.getColor(context, R.color.colorGreyMedium));
                backgroundView.setBackground(ContextResources.getDrawable(context, R.drawable.speedtest_download_fill));
            }
        });
        downloadAnimator.setDuration(times);
        downloadAnimator.start();
    }

    public final void animateUpload(int times) {
        uploadAnimator = ValueAnimator.ofInt(0, getWidth());
        uploadAnimator.setInterpolator(new DecelerateInterpolator());
        uploadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                int val = (Integer)animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = backgroundView.getLayoutParams();
                layoutParams.width = val;
                backgroundView.setLayoutParams(layoutParams);
            }
        });
        uploadAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once upload ends, the label is hidden and the still-checking layout is shown
                // with its intro animation. The label text is reset while it is hidden, and the
                // sheet's own background turns light grey.
                startIntroAnimation();
                buttonText.setText(context.getString(R.string.preparing_test));
                buttonText.setVisibility(View.GONE);
                stillCheckingLayout.setVisibility(View.VISIBLE);
                setBackground(ContextResources.getDrawable(context, R.color.grey_light));
            }
            @Override
            public void onAnimationStart(Animator animation) {
                // These calls mirror the download start, but the button takes the upload
                // background drawable instead of a flat grey colour.
                buttonText.setTextColor(ContextResources.getColor(context, R.color.colorBackground));
                buttonText.setText(context.getString(R.string.check_upload_speed));
                checkSpeedButton.setBackground(ContextResources.getDrawable(context, R.drawable.speedtest_upload_background));
                backgroundView.setBackground(ContextResources.getDrawable(context, R.drawable.speedtest_upload_fill));
            }
        });
        uploadAnimator.setDuration(times);
        uploadAnimator.start();
    }

    public final void startIntroAnimation() {
        introAnimation = new AnimationSet(false);
        // The arguments leave X at 1.0 and grow Y from 0 to full height around a pivot at absolute
        // pixel (0, 1), so the layout unfolds downward from its top edge. AnimationSet(false) lets
        // the overshoot apply to the 300 ms scale alone, while the fade from 0.5 runs for 100 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 0f,1f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        introAnimation.addAnimation(scaleAnimation);
        introAnimation.addAnimation(alphaAnimation);
        scaleAnimation.setDuration(300);
        alphaAnimation.setDuration(100);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        stillCheckingLayout.startAnimation(introAnimation);
    }

    /**
     * Each cancel is null-checked, so this can be called before any stage has started.
     * requestLayout re-lays out the sheet after a fill stopped partway.
     */
    public void cancelAnimations() {
        cancelAnimator(preparingAnimator);
        cancelAnimator(downloadAnimator);
        cancelAnimator(uploadAnimator);
        cancelAnimationSet(introAnimation);
        requestLayout();
    }

    public final void cancelAnimator(ValueAnimator animator) {
        if(animator != null) {
            animator.cancel();
        }
    }

    public final void cancelAnimationSet(AnimationSet set) {
        if(set != null) {
            set.cancel();
        }
    }

    public final void initViews() {
        context = getContext();
        // Passing true attaches the inflated children to this view, so the lookups below find them
        // under this.
        View view = LayoutInflater.from(context).inflate(R.layout.speed_test_progress, this, true);
        buttonText = (TextView)view.findViewById(R.id.TextView_buttonText);
        checkSpeedButton = (RelativeLayout)view.findViewById(R.id.CheckSpeed_Button);
        backgroundView = view.findViewById(R.id.View_background);
        stillCheckingLayout = (LinearLayout)view.findViewById(R.id.LinearLayout_stillChecking);
    }

    public void slideIn() {
        // The sheet starts one full height below its resting place and then overshoots back to 0
        // over 300 ms; the preparing fill runs for 5000 ms once it settles.
        setTranslationY(getHeight());
        animate().translationY(0).setInterpolator(new OvershootInterpolator()).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatePreparing(5000);
            }

            @Override   
            public void onAnimationStart(Animator animation) {
                stillCheckingLayout.setVisibility(View.GONE);
                backgroundView.setBackgroundColor(ContextResources.getColor(context, R.color.colorGreyMedium));
                // The width is set directly without setLayoutParams, so it only takes effect on
                // the next layout pass, such as the one the slide triggers.
                backgroundView.getLayoutParams().width = 0;
                checkSpeedButton.setBackgroundColor(ContextResources.getColor(context, R.color.grey_light));
                buttonText.setText(context.getString(R.string.preparing_test));
                buttonText.setTextColor(ContextResources.getColor(context, R.color.colorBackground));
                buttonText.setVisibility(View.VISIBLE);
                setVisibility(VISIBLE);
            }
        });
    }

    /**
     * A true error hides the whole sheet. Otherwise the sheet stays visible with a flat background
     * and the failed message in the sore colour.
     */
    public void showFailure(boolean error) {
        cancelAnimations();
        if(error) {
            this.setVisibility(View.GONE);
        } else {
            backgroundView.setBackgroundColor(ContextResources.getColor(context, R.color.colorBackground));
            setBackgroundColor(ContextResources.getColor(context, R.color.colorBackground));
            checkSpeedButton.setBackgroundColor(ContextResources.getColor(context, R.color.grey_supa_light));
            buttonText.setText(R.string.speed_test_failed);
            buttonText.setTextColor(ContextResources.getColor(context, R.color.sore));
            stillCheckingLayout.setVisibility(View.GONE);
            buttonText.setVisibility(View.VISIBLE);
            requestLayout();
        }
    }   
}
