/*
 * Every call builds a new paint. Regular labels use labelPaint with left alignment and the
 * secondary colour; each period's last label uses the primary colour. Axis and tick paints are
 * one-dp strokes, and the arc is four dp wide with round caps.
 */
package paint

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.zenlafen.plume.iguana.R

/** The paints of the speeds chart's background: its axis, ticks and period labels, and the charts' arc. */
object ChartPaints {

    /**
     * An anti-aliased text paint sized from chart_label_text_size. Only the alignment and colour
     * vary between callers.
     */
    private fun labelPaint(context: Context, align: Paint.Align, colorRes: Int): TextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, colorRes)
            textSize = context.resources.getDimension(R.dimen.chart_label_text_size)
            textAlign = align
        }

    @JvmStatic
    fun createAxisPaint(context: Context): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.grey_supa_light)
        // One dp, resolved to pixels for the current screen density.
        strokeWidth = context.resources.getDimension(R.dimen.one_dp)
        style = Paint.Style.STROKE
    }

    /**
     * Drawn like the axis, but a separate instance, so changing one paint leaves the other as it
     * is.
     */
    @JvmStatic
    fun createTickPaint(context: Context): Paint = createAxisPaint(context)

    @JvmStatic
    fun createLabelPaint(context: Context): TextPaint = labelPaint(context, Paint.Align.LEFT, R.color.text_secondary)

    /**
     * The day, week and month start labels share the plain label's look.
     */
    @JvmStatic
    fun createDayStartLabelPaint(context: Context): TextPaint = createLabelPaint(context)

    /** The day's last label ("now") is drawn in the primary colour. */
    @JvmStatic
    fun createDayEndLabelPaint(context: Context): TextPaint = labelPaint(context, Paint.Align.LEFT, R.color.text_primary)

    @JvmStatic
    fun createWeekLabelPaint(context: Context): TextPaint = createLabelPaint(context)

    /**
     * The week and month last labels take the day-end look, in the primary colour.
     */
    @JvmStatic
    fun createWeekLastLabelPaint(context: Context): TextPaint = createDayEndLabelPaint(context)

    @JvmStatic
    fun createMonthLabelPaint(context: Context): TextPaint = createLabelPaint(context)

    @JvmStatic
    fun createMonthLastLabelPaint(context: Context): TextPaint = createDayEndLabelPaint(context)

    /** The unfilled arc of the speeds chart's arc view, drawn as a stroke. */
    @JvmStatic
    fun createArcPaint(context: Context): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_primary)
        // Four one-dp widths; the round cap rounds off both ends of the arc.
        strokeWidth = context.resources.getDimension(R.dimen.one_dp) * 4
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
}
