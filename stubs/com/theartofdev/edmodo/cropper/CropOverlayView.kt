// Stand-in for the image cropper library's overlay (no registry serves it): frames the crop window over the image.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dims the image outside the crop window and outlines the window. The window stays inside the
 * bounds of the image as last set.
 */
class CropOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val window = RectF()
    private val bounds = RectF()
    private val shade = Paint().apply { color = Color.argb(119, 0, 0, 0) }
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    /** The crop window, in view coordinates. */
    val cropWindowRect: RectF
        get() = RectF(window)

    fun setCropWindowRect(rect: RectF) {
        window.set(rect)
        if (!bounds.isEmpty) window.intersect(bounds)
        invalidate()
    }

    /**
     * Sets the image's corners ([points]: x and y of each of the four corners) as the bounds of the
     * window, clipped to the view's [viewWidth] by [viewHeight].
     */
    fun setBounds(points: FloatArray, viewWidth: Int, viewHeight: Int) {
        val xs = floatArrayOf(points[0], points[2], points[4], points[6])
        val ys = floatArrayOf(points[1], points[3], points[5], points[7])
        bounds.set(
            xs.minOrNull()!!.coerceAtLeast(0f),
            ys.minOrNull()!!.coerceAtLeast(0f),
            xs.maxOrNull()!!.coerceAtMost(viewWidth.toFloat()),
            ys.maxOrNull()!!.coerceAtMost(viewHeight.toFloat())
        )
        if (!window.isEmpty) window.intersect(bounds)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (window.isEmpty) return
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, window.top, shade)
        canvas.drawRect(0f, window.bottom, w, h, shade)
        canvas.drawRect(0f, window.top, window.left, window.bottom, shade)
        canvas.drawRect(window.right, window.top, w, window.bottom, shade)
        canvas.drawRect(window, border)
    }
}
