// Stand-in for the page indicator library (no registry serves it): a row of dots, one per pager page, the current one filled.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Draws one dot per page of the bound [ViewPager], the selected page's dot filled and the others
 * outlined, and follows the pager as it is swiped or its adapter changes.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val radius = 3f * density
    private val spacing = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var viewPager: ViewPager? = null

    /** The number of dots, one per page of the bound pager. */
    var count: Int = 0
        private set

    /** The index of the filled dot. */
    var selection: Int = 0
        private set

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selection = position
            invalidate()
        }
    }

    private val adapterListener = ViewPager.OnAdapterChangeListener { pager, _, _ -> follow(pager) }

    /** Binds the indicator to [pager]: its page count and its current page, from now on. */
    fun setViewPager(pager: ViewPager?) {
        viewPager?.let {
            it.removeOnPageChangeListener(pageListener)
            it.removeOnAdapterChangeListener(adapterListener)
        }
        viewPager = pager
        pager ?: return
        pager.addOnPageChangeListener(pageListener)
        pager.addOnAdapterChangeListener(adapterListener)
        follow(pager)
    }

    private fun follow(pager: ViewPager) {
        count = pager.adapter?.count ?: 0
        selection = pager.currentItem.coerceAtMost((count - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (count == 0) 0f else count * 2 * radius + (count - 1) * spacing
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * radius + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + radius
        for (i in 0 until count) {
            paint.style = if (i == selection) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(paddingLeft + radius + i * (2 * radius + spacing), y, radius, paint)
        }
    }
}
