/*
 * Makes a ViewPager as tall as its tallest child when the parent gives an AT_MOST or UNSPECIFIED
 * height. An EXACTLY height is passed to the pager unchanged.
 */
package com.galdenix.residential.ui.apptime

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class HeightWrappingViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureHeight = heightMeasureSpec
        val measureSpecMode = MeasureSpec.getMode(measureHeight)
        if (measureSpecMode == MeasureSpec.AT_MOST || measureSpecMode == MeasureSpec.UNSPECIFIED) {
            // Measures once with the given spec before the children are read.
            super.onMeasure(widthMeasureSpec, measureHeight)
            var childViewSizeTotal = 0
            val childCount = childCount
            if (childCount > 0) {
                for (position in 0 until childCount) {
                    val childView = getChildAt(position)
                    // An UNSPECIFIED height lets each child report its natural height, regardless
                    // of the pager's bound.
                    childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    val childViewSize = childView.measuredHeight
                    if (childViewSize > childViewSizeTotal) {
                        childViewSizeTotal = childViewSize
                    }
                }
            }
            // For example, children 120 px and 300 px tall give EXACTLY 300; with no children the
            // height becomes EXACTLY 0.
            measureHeight = MeasureSpec.makeMeasureSpec(childViewSizeTotal, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, measureHeight)
    }

}
