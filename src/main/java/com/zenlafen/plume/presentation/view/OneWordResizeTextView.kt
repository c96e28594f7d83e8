/*
 * Forces text with no space to exactly one line's height from the font metrics; text with a space
 * keeps the parent's height spec, and width is never changed.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class OneWordResizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Height of one line from the font's top to bottom metrics, truncated to whole pixels.
     */
    private val textLineHeight: Int
        get() = (paint.fontMetrics.bottom - paint.fontMetrics.top).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (text.contains(" ")) {
                heightMeasureSpec
            } else {
                MeasureSpec.makeMeasureSpec(textLineHeight, MeasureSpec.EXACTLY)
            }
        )
    }

}
