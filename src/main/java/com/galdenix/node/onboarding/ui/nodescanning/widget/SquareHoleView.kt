/*
 * Draws a tinted overlay across the whole view with a square hole cut out and a white stroked
 * border inside that hole. The square's side is the width minus the left and right padding. On
 * each layout change, onLayout rebuilds the overlay path, positions the frame and then derives the
 * border path from that frame; onDraw only replays the two paths.
 */
package com.galdenix.node.onboarding.ui.nodescanning.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import colors.ColorResolver
import resources.R

internal class SquareHoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val overlayPaint = Paint().apply {
        style = Paint.Style.FILL
        color = ColorResolver.resolve(this@SquareHoleView, R.color.primaryDesaturated_80)
    }
    private val overlayPath = Path()

    /**
     * The stroke is centred on the border path, so layoutFrame insets the frame by half of this
     * size to keep the whole line inside the hole.
     */
    private val borderSize = resources.getDimensionPixelSize(R.dimen.qr_scan_square_hole_border_size)
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = borderSize.toFloat()
        color = ColorResolver.resolve(this@SquareHoleView, R.color.white)
    }
    private val borderPath = Path()
    private val frame = Rect()

    /**
     * Only the layout preview gets default padding (when top, left and right are all zero) and a
     * red background, so the hole shows there.
     */
    init {
        if (isInEditMode) {
            if (paddingTop == 0 && paddingLeft == 0 && paddingRight == 0) {
                setPadding(128, 64, 128, 128)
            }
            setBackgroundColor(Color.RED)
        }
    }

    /**
     * Returns a copy, so callers cannot move the frame the border is drawn from.
     */
    fun getFrame(): Rect = Rect(frame)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Paths are rebuilt only when the bounds change, and draws in between reuse them. The
        // frame must be set before setBorderRect reads it.
        if (changed) {
            val w = right - left
            val frameSize = (w - paddingLeft - paddingRight)

            buildOverlayPath(right, top, bottom, w, frameSize)
            layoutFrame(w, top, bottom, frameSize)

            setBorderRect(frame)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(overlayPath, overlayPaint)
        canvas.drawPath(borderPath, borderPaint)
    }

    fun setOverlayVisible(visible: Boolean) {
        overlayPaint.color = if (visible) {
            ColorResolver.resolve(this, R.color.primaryDesaturated_80)
        } else {
            Color.TRANSPARENT
        }
        invalidate()
    }

    private fun setBorderRect(frame: Rect) {
        borderPath.apply {
            reset()
            addRect(
                frame.left.toFloat(),
                frame.top.toFloat(),
                frame.right.toFloat(),
                frame.bottom.toFloat(),
                Path.Direction.CW
            )
        }
    }

    /**
     * Example: a width of 1000, padding of 128 on both sides and a border of 8 give a frameSize of
     * 744. The frame then runs from 132 to 868 across, with its top at paddingTop + 4 and its
     * bottom at paddingTop + 740.
     */
    private fun layoutFrame(width: Int, top: Int, bottom: Int, frameSize: Int) {
        val frameMargin = borderSize / 2
        frame.set(
            paddingLeft + frameMargin,
            paddingTop + frameMargin,
            width - paddingRight - frameMargin,
            paddingTop + frameSize - frameMargin
        )

        // isFrameClipped reads the frame that was just set, so a square that would run past the
        // bottom padding is centred vertically instead.
        if (isFrameClipped) {
            val offsetTop = (bottom - top - frame.height()) / 2
            frame.offsetTo(frame.left, offsetTop)
        }
    }

    private fun buildOverlayPath(right: Int, top: Int, bottom: Int, width: Int, frameSize: Int) {
        overlayPath.apply {
            reset()
            fillType = Path.FillType.WINDING

            addRect(0f, 0f, right.toFloat(), bottom.toFloat(), Path.Direction.CW)

            // The hole is centred vertically by default. It sits directly under the top padding
            // only when the whole square fits above the bottom padding.
            var frameTop = (bottom - top - frameSize) / 2
            if (paddingTop + frameSize <= height - paddingBottom) {
                frameTop = paddingTop
            }

            // Opposite winding direction cuts the square hole out of the overlay
            addRect(
                paddingLeft.toFloat(),
                frameTop.toFloat(),
                (width - paddingRight).toFloat(),
                (frameTop + frameSize).toFloat(),
                Path.Direction.CCW
            )
        }
    }

    /** Whether the square does not fit above the bottom padding (the gateway QR claim reads it). */
    val isFrameClipped: Boolean
        get() = frame.bottom > (height - paddingBottom)
}
