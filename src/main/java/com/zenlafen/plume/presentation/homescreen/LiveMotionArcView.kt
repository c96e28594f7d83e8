/*
 * Custom View that draws one stroked arc from the top, sweeping clockwise in proportion to a
 * progress value. Every constructor runs initAttributes to build the paint, onSizeChanged fits a
 * square box for the arc, and setProgress sets the sweep and requests the redraw that onDraw
 * performs.
 */
package com.zenlafen.plume.presentation.homescreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zenlafen.plume.iguana.R

class LiveMotionArcView : View {

    internal lateinit var paint: Paint
    private var arcBounds = RectF()

    internal var angle = 0f

    companion object {

        /**
         * Android measures arc angles clockwise from three o'clock, so 270 puts the start at
         * twelve o'clock.
         */
        private var startAngle = 270f
    }

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {

        val attributeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LiveMotionArcView
        )

        val paintColor = attributeArray.getColor(
            0,
            ContextCompat.getColor(context, android.R.color.white)
        )

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = paintColor
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 8f

        attributeArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawArc(
            arcBounds,
            startAngle,
            angle,
            false,
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)

        val xPad = (paddingLeft + paddingRight).toFloat()
        val yPad = (paddingTop + paddingBottom).toFloat()
        val offset = paint.strokeWidth

        // With zero padding and an 8px stroke, a 200x150 view gives min(192, 142) = 142, so the
        // box is (8, 8, 142, 142), a square that keeps the arc circular.
        val maxWidth = Math.min(w - xPad - offset, h - yPad - offset)

        arcBounds = RectF(
            offset, offset,
            maxWidth, maxWidth
        )
    }

    internal fun setProgress(progress: Float) {

        // Progress 1 sweeps 270 degrees, three quarters of a circle; 0.5 gives 135.
        angle = progress * 270

        invalidate()
    }
}
