/*
 * Places the max and min badges and their dotted guide lines over a speed bar chart, using top and
 * bottom margins worked out from the bars' pixel heights. setMinMaxValues fills in the badge text,
 * and updateBadgePositions decides visibility, margins and which dotted lines show, then plays a
 * grow-and-fade animation on both badges. Both badges are hidden when the heights are equal or
 * both zero, when both heights divided by graphHeightKb exceed 10000, or while the test status is
 * ACTIVE.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.ispSpeedTest.BarGraphPagerAdapter;

import units.DensityUtils;

/**
 * Layout that holds the min and max badges of the speeds chart.
 */

public class SpeedsChartMinMaxLayer extends LinearLayout {
    /**
     * A gap in dp; when the max bar is shorter than this, or the two bars are closer than this,
     * the min badge is shifted.
     */
    public static float minBarGap = 33;
    public TextView maxText, minText;
    public View maxLayer, minLayer, dottedLine, dottedLineSide, dottedLineTop, dottedLineBottom;

    public SpeedsChartMinMaxLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.speeds_chart_min_max_badge, this, true);

        maxText = (TextView) findViewById(R.id.TextView_max);
        minText = (TextView) findViewById(R.id.TextView_min);
        maxLayer = findViewById(R.id.LinearLayout_max);
        minLayer = findViewById(R.id.LinearLayout_min);
        dottedLine = findViewById(R.id.View_dottedLine1);
        dottedLineSide = findViewById(R.id.View_dottedLine1_1);
        dottedLineTop = findViewById(R.id.View_dottedLine2_top);
        dottedLineBottom = findViewById(R.id.View_dottedLine2);
    }

    /**
     * Shows and positions the max and min badges for the given bar heights,
     * or hides them when the bar is active or the heights can't be shown.
     */

    public void updateBadgePositions(BarGraphPagerAdapter.SpeedTestStatus status, int maxHeight, int minHeight, float graphHeightKb , int topMargin) {

        // Hiding happens before the status check, so a finished test with equal heights, for
        // example 40 and 40, still shows no badges.
        if ((maxHeight == 0 && minHeight == 0) || maxHeight == minHeight || ((maxHeight / graphHeightKb > 10000) && (minHeight / graphHeightKb > 10000))) {
            maxLayer.setVisibility(INVISIBLE);
            minLayer.setVisibility(INVISIBLE);
            return;
        }
        if (status == BarGraphPagerAdapter.SpeedTestStatus.ACTIVE) {
            maxLayer.setVisibility(INVISIBLE);
            minLayer.setVisibility(INVISIBLE);
        } else {
            maxLayer.setVisibility(VISIBLE);
            minLayer.setVisibility(VISIBLE);
            // For example, with topMargin 400, minHeight 100 and dpToPx(25) returning 50, the max
            // badge sits at a top margin of 250. When the min ratio is 10000 or more, the margin
            // is 0 and the top dotted line is shown instead of the bottom one.
            int max = (minHeight / graphHeightKb < 10000) ? topMargin - minHeight - DensityUtils.dpToPx(25) : 0;
            if(minHeight / graphHeightKb < 10000){
                dottedLineBottom.setVisibility(VISIBLE);
                dottedLineTop.setVisibility(GONE);
            }else{
                dottedLineBottom.setVisibility(GONE);
                dottedLineTop.setVisibility(VISIBLE);
            }

            RelativeLayout.LayoutParams maxParams = (RelativeLayout.LayoutParams) maxLayer.getLayoutParams();
            maxParams.topMargin = max;
            maxLayer.setLayoutParams(maxParams);

            LinearLayout.LayoutParams minParams = (LinearLayout.LayoutParams) minLayer.getLayoutParams();

            // The min badge needs moving only when the max bar is under 33 dp tall, measured
            // through pxToDp.
            boolean moveSecondText = DensityUtils.pxToDp(maxHeight) < minBarGap;
            float adjustment;
            if (moveSecondText) {
                if (maxHeight == 0) {
                    adjustment = -2;
                } else {
                    if(minHeight != 0){
                        // This uses integer division on ints: minHeight 90 and maxHeight 20 give
                        // 90 / 60 = 1, so the adjustment becomes -pxToDp(1).
                        adjustment = -DensityUtils.pxToDp(minHeight/(maxHeight * 3));
                    }else{
                        adjustment = -2;
                    }
                }
                // The adjustment is clamped to at most -2, so the badge is always raised by at
                // least dpToPx(2) in this branch.
                adjustment = adjustment > -2 ? -2 : adjustment;
                // When the min bar's height in dp exceeds the max bar's by less than 33, the min
                // text is pushed right by maxText's current width, which is 0 until it has been
                // measured.
                boolean moveRightSide = (DensityUtils.pxToDp(minHeight) - DensityUtils.pxToDp(maxHeight) < minBarGap);
                if (moveRightSide) {
                    ((LinearLayout.LayoutParams) minText.getLayoutParams()).setMarginStart(maxText.getWidth());

                } else {
                    ((LinearLayout.LayoutParams) minText.getLayoutParams()).setMarginStart(0);
                }
                dottedLineSide.setVisibility(View.VISIBLE);
                dottedLine.setVisibility(View.GONE);
            } else {
                adjustment = 22;
                dottedLineSide.setVisibility(View.GONE);
                dottedLine.setVisibility(VISIBLE);
            }

            // Because the adjustment is subtracted, negative values raise the badge. With
            // maxHeight 40 and dpToPx(-2) giving -4, the margin is 44; the unmoved case uses 22 dp
            // below the bar top.
            minParams.bottomMargin = maxHeight - DensityUtils.dpToPx(adjustment);
            minLayer.setLayoutParams(minParams);

            AnimationSet animationSet = new AnimationSet(false);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 0f, 1f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            scaleAnimation.setDuration(300);
            alphaAnimation.setDuration(100);
            scaleAnimation.setInterpolator(new OvershootInterpolator());
            maxLayer.startAnimation(animationSet);
            // Both badges share the same AnimationSet instance, so they scale and fade together.
            minLayer.startAnimation(animationSet);
        }
    }

    /**
     * Only the badge text is set here, formatted with the max_x and min_x strings; positions come
     * only from updateBadgePositions. transition is only read when non-null.
     */
    public void setMinMaxValues(float min, float max, BarGraphPagerAdapter.SpeedTestStatus barStatus, Float transition) {
        Resources resources = getResources();
        maxText.setText(resources.getString(R.string.max_x, max));
        minText.setText(resources.getString(R.string.min_x, min));
        if (transition != null) {
            transition.floatValue();
        }
    }
}
