/*
 * Bar formatter whose inner renderer draws rounded bars that stay transparent except at the
 * selected index. The formatter clears its own paints and margins and gives the renderer a fixed
 * bar width and overlaid orientation. The caller sets selectedIndex, and on the next draw the bar
 * with that index gets selectedFillColor. The outline is drawn by RoundedBarDrawer.
 */
package app.graph.formatter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import drawing.RoundedBarDrawer

class HighlightBarFormatter(
    val selectedFillColor: Int,
    val barWidth: Float,
    val cornerRadius: Float,
) : BarFormatter() {
    val selectedBorderColor: Int = Color.TRANSPARENT
    val barOrientation: BarRenderer.BarOrientation = BarRenderer.BarOrientation.OVERLAID
    val roundedBarEnd: RoundedBarEnd = RoundedBarEnd.BOTH
    /**
     * -1 matches no bar index, so no bar is highlighted until this is set.
     */
    var selectedIndex: Int = -1

    init {
        // With both paints transparent, unselected bars draw nothing visible.
        fillPaint.color = Color.TRANSPARENT
        borderPaint.color = Color.TRANSPARENT
        borderPaint.strokeWidth = 0f
        setMarginLeft(0f)
        setMarginRight(0f)
        setMarginBottom(0f)
    }

    override fun doGetRendererInstance(xyPlot: XYPlot): HighlightBarRenderer {
        return HighlightBarRenderer(xyPlot).apply {
            // Each bar is barWidth wide, and OVERLAID draws the series at the same x on top of
            // each other.
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barWidth)
            barOrientation = this@HighlightBarFormatter.barOrientation
        }
    }

    override fun getRendererClass(): Class<HighlightBarRenderer> {
        return HighlightBarRenderer::class.java
    }

    /**
     * As an inner class it reads selectedFillColor and selectedBorderColor from the formatter that
     * created it.
     */
    inner class HighlightBarRenderer(xyPlot: XYPlot) :
        BarRenderer<HighlightBarFormatter>(xyPlot) {
        override fun drawBar(
            canvas: Canvas,
            bar: Bar<HighlightBarFormatter>,
            rect: RectF
        ) {
            // Bars with no y value are skipped.
            if (bar.y == null) return

            // A per-bar formatter, if one is returned, wins over the series formatter. It supplies
            // selectedIndex, cornerRadius and roundedBarEnd, while the selected colors still come
            // from the outer formatter.
            val formatterOverride = getFormatter(bar.i, bar.series) ?: bar.formatter
            // The paints are copied so that recoloring the selected bar does not change the
            // formatter's shared paints for later bars.
            val fillPaint = Paint(formatterOverride.fillPaint)
            val borderPaint = Paint(formatterOverride.borderPaint)

            if (formatterOverride.selectedIndex == bar.i) {
                fillPaint.color = selectedFillColor
                borderPaint.color = selectedBorderColor
            }

            // Zero-size or inverted rectangles are not drawn.
            if (rect.height() > 0 && rect.width() > 0) {
                RoundedBarDrawer.drawRoundedBar(
                    canvas,
                    rect,
                    formatterOverride.cornerRadius,
                    formatterOverride.roundedBarEnd,
                    fillPaint,
                    borderPaint
                )
            }
        }
    }
}
