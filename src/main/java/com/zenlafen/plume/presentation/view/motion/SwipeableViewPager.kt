/*
 * A ViewPager whose page swiping can be switched off. When swipeEnabled is false, both touch
 * interception and touch handling return false, so drags no longer change pages.
 */
package com.zenlafen.plume.presentation.view.motion

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeableViewPager : ViewPager {
    /**
     * Read on every touch event, so a change takes effect from the next event with no reset.
     */
    var swipeEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {

    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
