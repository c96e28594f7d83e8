/*
 * Draws a horizontal timeline: a full-width rounded background bar, then one coloured segment per
 * presenter segment, with dots on known leave/return ends and time labels under the bar.
 * PeopleAtHomeBarPresenter turns events and the view width into x positions and label text, and
 * the view passes itself as the TextMeasurer so the presenter can measure with this view's text
 * paint. setEvents feeds the presenter and invalidates. onDraw then rebuilds RenderData, sorts it
 * by left edge and draws left to right, so the shared textX cursor can drop labels that would
 * overlap.
 */
package com.galdenix.common.ui.core.widgets.peopleathome

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View

import peopleathomebar.PeopleAtHomeBarPresenter
import peopleathomebar.TextMeasurer

import androidx.core.content.res.ResourcesCompat

import coreui.Dimens
import coreui.Styleables

import java.util.Locale

class PeopleAtHomeBar constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs),
    TextMeasurer {

    /**
     * Assigned in initialize() during construction; is24HourFormat is read only then, so a later
     * change to the system setting does not reach this instance.
     */
    protected lateinit var presenter: PeopleAtHomeBarPresenter

    private var fontResId: Int = 0
    /**
     * Right edge, plus one space, of the last label drawn in the current onDraw pass; labels
     * starting left of it are skipped.
     */
    private var textX = 0f

    // Dimensions from resources, colors overridable by style attributes
    private var barRadius = resources.getDimension(Dimens.people_at_home_bar_radius)
    private var dotRadius = resources.getDimension(Dimens.people_at_home_dot_radius)
    private var barHeight = resources.getDimension(Dimens.people_at_home_bar_height)
    private var textSize = resources.getDimension(Dimens.people_at_home_text_size)
    private var textColor = Color.BLACK
    private var backgroundBarColor = Color.GRAY
    private var foregroundReturnedColor = Color.GREEN
    private var foregroundGoneColor = Color.DKGRAY
    private var dotColor = Color.WHITE

    private val barRect = RectF()
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.textAlign = Paint.Align.LEFT
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the dimensions
     * and paints above already exist here; style attributes must be read before initialize() so
     * the paints pick up overridden colors and font.
     */
    init {
        readStyleAttributes(attrs)
        initialize()
    }

    // region - TextMeasurer implementation
    override fun textWidth(text: String): Float = textPaint.measureText(text, 0, text.length)
    // endregion

    class RenderData(
        val rect: RectF,
        val paint: Paint,
        val left: Long?,
        val returned: Long?,
        var leftTimeStampStrategy: PeopleAtHomeBarPresenter.TimeStampStrategy?,
        var returnedTimeStampStrategy: PeopleAtHomeBarPresenter.TimeStampStrategy?
    ) {

        // Worked example: barRadius 8 and dotRadius 3 give leftOffset 10 and a threshold of 10 + 3
        // + 9 = 22, so a width of 22 draws the rounded form and 21 falls back to a plain rect.
        fun hasRoomForLabels(barRadius: Float, dotRadius: Float): Boolean {
            val w = rect.width()
            val leftOffset = (barRadius - dotRadius) * 2
            return w >= (leftOffset + dotRadius + 3 * dotRadius)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RenderData) return false

            if (rect != other.rect) return false
            if (paint != other.paint) return false
            if (left != other.left) return false
            if (returned != other.returned) return false
            if (leftTimeStampStrategy != other.leftTimeStampStrategy) return false
            if (returnedTimeStampStrategy != other.returnedTimeStampStrategy) return false

            return true
        }

        // Mirrors equals over the same six properties, using 31 as multiplier and 0 for null
        // values.
        override fun hashCode(): Int {
            var result = rect.hashCode()
            result = 31 * result + paint.hashCode()
            result = 31 * result + (left?.hashCode() ?: 0)
            result = 31 * result + (returned?.hashCode() ?: 0)
            result = 31 * result + (leftTimeStampStrategy?.hashCode() ?: 0)
            result = 31 * result + (returnedTimeStampStrategy?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RenderData(rect=$rect, paint=$paint, left=$left, returned=$returned, " +
                    "leftTimeStampStrategy=$leftTimeStampStrategy, " +
                    "returnedTimeStampStrategy=$returnedTimeStampStrategy)"
        }
    }

    /**
     * Reuses barRect on every draw instead of allocating, spanning x 0..w and y 0..barHeight.
     */
    private fun drawRoundedBar(c: Canvas, r: RectF, p: Paint, w: Float) {
        r.set(0f, 0f, w, barHeight)
        c.drawRoundRect(r, barRadius, barRadius, p)
    }

    private fun drawDot(c: Canvas, cx: Float) {
        c.drawCircle(cx, barHeight / 2, dotRadius, dotPaint)
    }

    private fun drawRenderData(c: Canvas, rd: RenderData) {
        // Narrow segments get square corners and no dots, but both labels are still attempted;
        // wide ones get dots inset by barRadius only on ends whose time is non-null.
        if (rd.hasRoomForLabels(barRadius, dotRadius)) {
            val r = rd.rect
            c.drawRoundRect(r, barRadius, barRadius, rd.paint)
            if (rd.left != null) {
                drawDot(c, rd.rect.left + barRadius)
                drawLabel(c, rd.leftTimeStampStrategy)
            }
            if (rd.returned != null) {
                drawDot(c, rd.rect.right - barRadius)
                drawLabel(c, rd.returnedTimeStampStrategy)
            }
        } else {
            c.drawRect(rd.rect, rd.paint)
            drawLabel(c, rd.leftTimeStampStrategy)
            drawLabel(c, rd.returnedTimeStampStrategy)
        }
    }

    private fun drawTimeLabel(c: Canvas, p: Paint, y: Float, d: PeopleAtHomeBarPresenter.TimeStampStrategy?) {
        val label = d?.label()
        if (label?.isNotEmpty() == true) {
            val tk = textWidth(label)
            // Presenter supplies the x; the y passed in is the bar's bottom, so the baseline sits
            // one text line height (descent - ascent) below it.
            val x = presenter.labelX(d)
            // Skip a label that would overlap the one drawn before it
            if (x < textX) return // Clip

            c.drawText(label, x, y + (p.descent() - p.ascent()), p)
            // Example: a label at x 40 with width 30 and a space of width 4 moves textX to 74, so
            // the next label must start at 74 or later.
            textX = x + tk + textWidth(" ")
        }
    }

    private fun drawLabel(c: Canvas, d: PeopleAtHomeBarPresenter.TimeStampStrategy?) {
        drawTimeLabel(c, textPaint, barHeight, d)
    }

    /**
     * true selects the gone color, false the returned color.
     */
    private fun getForegroundColor(g: Boolean): Int {
        return if (g) foregroundGoneColor else foregroundReturnedColor
    }

    private fun initialize() {
        presenter = PeopleAtHomeBarPresenter(this, DateFormat.is24HourFormat(context))
        initBarPaint()
        initTextPaint()
        initDotPaint()
    }

    private fun createRenderData(
        ta: Long,
        tb: Long,
        currentlyOpen: Boolean,
        currentlyGone: Boolean,
        tsa: PeopleAtHomeBarPresenter.TimeStampStrategy?,
        tsb: PeopleAtHomeBarPresenter.TimeStampStrategy?
    ): RenderData {
        // Each segment gets its own Paint so its color never leaks into another segment or the
        // background bar.
        val l = presenter.startX(ta, currentlyOpen)
        val r = presenter.endX(ta, tb, currentlyOpen, currentlyGone)
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.color = getForegroundColor(currentlyGone) // Set color according to state
        p.style = Paint.Style.FILL

        // left is nulled while the segment is still open and returned while the person is still
        // gone, which suppresses the dot on that end in drawRenderData.
        return RenderData(
            RectF(l, 0f, r, barHeight),
            p,
            if (currentlyOpen) null else ta,
            if (currentlyGone) null else tb,
            tsa,
            tsb
        )
    }

    private fun initBarPaint() {
        barPaint.color = backgroundBarColor
        barPaint.style = Paint.Style.FILL
    }

    private fun initDotPaint() {
        dotPaint.color = dotColor
        dotPaint.style = Paint.Style.FILL
    }

    private fun initTextPaint() {
        textPaint.color = textColor
        textPaint.textSize = textSize

        // A missing font resource is rethrown at runtime but ignored in the layout editor preview,
        // which keeps the default typeface.
        try {
            val typeface = ResourcesCompat.getFont(context, fontResId)
            typeface?.let {
                textPaint.typeface = it
            }
        } catch (exc: Resources.NotFoundException) {
            if (!isInEditMode) {
                throw exc
            }
        }
    }

    private fun readStyleAttributes(attrs: AttributeSet?) {
        // Each attribute overrides its default only when the style actually sets it; recycle() in
        // finally releases the TypedArray even if a getter throws.
        context.obtainStyledAttributes(attrs, Styleables.PeopleAtHomeBar).apply {
            try {
                if (hasValue(Styleables.PeopleAtHomeBar_font)) {
                    fontResId = getResourceId(Styleables.PeopleAtHomeBar_font, 0)
                }

                if (hasValue(Styleables.PeopleAtHomeBar_text_color)) {
                    textColor = getColor(Styleables.PeopleAtHomeBar_text_color, Color.BLACK)
                }

                if (hasValue(Styleables.PeopleAtHomeBar_background_bar_color)) {
                    backgroundBarColor = getColor(Styleables.PeopleAtHomeBar_background_bar_color, Color.GRAY)
                }

                if (hasValue(Styleables.PeopleAtHomeBar_foreground_bar_returned_color)) {
                    foregroundReturnedColor = getColor(Styleables.PeopleAtHomeBar_foreground_bar_returned_color, Color.GREEN)
                }

                if (hasValue(Styleables.PeopleAtHomeBar_foreground_bar_gone_color)) {
                    foregroundGoneColor = getColor(Styleables.PeopleAtHomeBar_foreground_bar_gone_color, Color.DKGRAY)
                }

                if (hasValue(Styleables.PeopleAtHomeBar_dot_color)) {
                    dotColor = getColor(Styleables.PeopleAtHomeBar_dot_color, Color.WHITE)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setEvents(events: List<PeopleAtHomeBarPresenter.Event>, timeZone: String, now: Long, locale: Locale) {
        presenter.setEvents(events, timeZone, now, locale)
        // Schedules onDraw, where the new events are turned into segments.
        invalidate()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)

        // Updated before segments() and the startX/endX calls in createRenderData, so every
        // position is computed for this frame's width.
        presenter.updateWidth(width)
        drawRoundedBar(c, barRect, barPaint, width.toFloat())

        textX = 0f // Reset x for text clipping

        // A missing leave or return time becomes 0 before conversion; the currentlyOpen and
        // currentlyGone flags decide whether that end is later nulled.
        val e = presenter.segments().map { ed ->
            createRenderData(
                ed.leftTime() ?: 0,
                ed.returnedTime() ?: 0,
                ed.currentlyOpen(),
                ed.currentlyGone(),
                ed.leftTimeStampStrategy(),
                ed.returnedTimeStampStrategy()
            )
        }.sortedWith(LeftEdgeComparator())

        // Drawing in ascending left-edge order lets the textX check keep the leftmost label
        // whenever two would overlap.
        e.forEach { rd -> drawRenderData(c, rd) }
    }
}
