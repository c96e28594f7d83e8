/*
 * Pager of pod views that reports selection changes to a listener and animates removing the
 * current pod. Every selection passes through onPageSelected, which first deselects the previously
 * selected position. animatePodSwitch fades out the current pod image and slides a neighbour
 * across. It then removes the pod from the adapter and reselects.
 */
package com.zenlafen.plume.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.ViewPager;

import com.zenlafen.plume.iguana.R;

import widgets.ViewPagerContainer;
import listener.AnimationEndListener;

import adapters.PodPagerAdapter;

public class SelectPodView extends ViewPagerContainer implements ViewPager.OnPageChangeListener {

    public interface PodSelectionListener {
        void onPodSelected(int podIndex);
        void onPodDeselected(int podIndex);
        void onAnimationFinished();
    }

    public PodSelectionListener listener;
    /**
     * Null means nothing is selected, so no deselect callback is sent.
     */
    public Integer selectedPosition;
    public boolean initialSelectionDone = false;

    public PodPagerAdapter adapter;

    public SelectPodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        // The first settled scroll callback selects page 0 once, so page 0 gets onPodSelected
        // without a swipe.
        if (positionOffsetPixels == 0 && !initialSelectionDone) {
            onPageSelected(0);
            initialSelectionDone = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {

        // The previous pod is deselected before the new one is selected.
        if (selectedPosition != null && listener != null) {
            listener.onPodDeselected(selectedPosition);
        }

        if (listener != null) {
            listener.onPodSelected(position);
        }
        selectedPosition = position;
    }

    public void animatePodSwitch() {

        // The leaving pod's LED is hidden before it fades.
        adapter.getPodView(pager, pager.getCurrentItem()).hideLedFlashing();

        int direction;
        int nextItem;
        // Uses the next pod unless the current one is last, in which case it uses the previous
        // one. With 3 pods at index 2, nextItem is 1 and direction is 1, so the image slides right
        // by one pager width.
        if (pager.getCurrentItem() != adapter.getCount()-1) {
            direction = -1;
            nextItem = pager.getCurrentItem() + 1;
        } else {
            direction = 1;
            nextItem = pager.getCurrentItem() - 1;
        }

        View imageLeaving = adapter.getPodView(pager, pager.getCurrentItem()).getPodImage();
        View imageEntering = adapter.getPodView(pager, nextItem).getPodImage();

        TranslateAnimation translateAnimationTruck = new TranslateAnimation(0f, direction*pager.getWidth(), 0f, 0f);
        translateAnimationTruck.setDuration(getResources().getInteger(R.integer.anim_normal_duration));

        translateAnimationTruck.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // If the removed pod was last, the index now equals the count and steps back:
                // removing index 2 of 3 leaves count 2 and selects index 1.
                int currentItem = pager.getCurrentItem();
                adapter.removePod(pager, currentItem);
                // Cleared so onPageSelected sends no deselect for the removed pod.
                selectedPosition = null;
                if (currentItem == adapter.getCount())
                    currentItem--;
                pager.setCurrentItem(currentItem);
                onPageSelected(currentItem);
                // This callback has no null check, so a listener must be set before
                // animatePodSwitch is called.
                listener.onAnimationFinished();
            }
        });

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fast_fade_out);
        fadeOutAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                imageEntering.startAnimation(translateAnimationTruck);

            }

        });

        // The slide starts only when this fade ends, and the removal only when the slide ends.
        imageLeaving.startAnimation(fadeOutAnimation);
    }

    public String getCurrentPodSn() {
        return adapter.getPodSerial(pager.getCurrentItem());
    }

    public ViewPager getPager() {
        return pager;
    }

    /**
     * Registers this view as the page listener. The offscreen limit keeps up to three pages on
     * each side of the current one instantiated.
     */
    public void setAdapter(PodPagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        pager.setOffscreenPageLimit(3);
    }

    public void setPodSelectionListener(PodSelectionListener podSelectionListener) {
        listener = podSelectionListener;
    }
}
