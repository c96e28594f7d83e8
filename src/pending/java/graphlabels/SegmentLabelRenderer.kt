/*
 * Draws the bottom-axis labels of an androidplot XY graph. Axis values 0 to 5 get centered text
 * from the labels list in the primary color, value 6 gets its label in the secondary color, and
 * any other value gets a short vertical tick instead of text. Typeface, colors, text size and tick
 * offsets are resolved from resources once, at construction.
 */
package graphlabels

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import colors.ViewColorResolver
import com.androidplot.xy.XYGraphWidget
import com.zenlafen.plume.iguana.R
import font.FontLoader

class SegmentLabelRenderer(
    context: Context,
    private val labels: List<String>
) : XYGraphWidget.LineLabelRenderer() {

    private val labelTypeface: Typeface = FontLoader.load(context, R.font.regular)

    private val primaryColor: Int = ViewColorResolver.resolve(
        context = context,
        colorRes = R.color.still_500
    )
    private val secondaryColor: Int =
        ViewColorResolver.resolve(context = context, colorRes = R.color.still_800)
    private val textSize: Float =
        context.resources.getDimension(R.dimen.text_size_smallest)
    private val startMarkerLine: Float = context.resources.getDimension(
        R.dimen.motion_week_summary_graph_bottom_label_start_marker_line
    )
    private val endMarkerLine: Float = context.resources.getDimension(
        R.dimen.motion_week_summary_graph_bottom_label_end_marker_line
    )
    /**
     * Axis values are compared exactly as floats, so a value such as 2.5 matches none and falls
     * through to the tick branch.
     */
    private val labelIndices = listOf(0f, 1f, 2f, 3f, 4f, 5f)

    override fun drawLabel(
        canvas: Canvas,
        style: XYGraphWidget.LineLabelStyle,
        range: Number,
        dx: Float,
        dy: Float,
        isOrigin: Boolean,
    ) {
        // apply changes the style's own paint object, so these settings stay on it and are also
        // used by the tick line drawn with style.paint.
        val paint = style.paint.apply {
            textAlign = Paint.Align.CENTER
            typeface = labelTypeface
            this.textSize = this@SegmentLabelRenderer.textSize
            color = primaryColor
        }
        val floatValue = range.toFloat()
        when {
            // getOrNull covers a labels list shorter than the axis; a missing entry draws empty
            // text.
            labelIndices.contains(floatValue) -> {
                canvas.drawText(
                    labels.getOrNull(floatValue.toInt()) ?: "", dx, dy, paint
                )
            }
            // Only the color differs from the first branch; the other assignments repeat what
            // apply already set.
            floatValue == 6f -> {
                paint.textAlign = Paint.Align.CENTER
                paint.typeface = labelTypeface
                paint.textSize = this@SegmentLabelRenderer.textSize
                paint.color = secondaryColor
                canvas.drawText(labels.getOrNull(floatValue.toInt()) ?: "", dx, dy, paint)
            }
            else -> {
                // The tick runs vertically at x = dx from dy - startMarkerLine to dy -
                // endMarkerLine, using the paint set above.
                canvas.drawLine(
                    /* startX = */ dx,
                    /* startY = */ dy - startMarkerLine,
                    /* stopX = */ dx,
                    /* stopY = */ dy - endMarkerLine,
                    /* paint = */ style.paint
                )
            }
        }
    }
}
