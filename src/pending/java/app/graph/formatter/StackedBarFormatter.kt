/*
 * Bar formatter for a StackedBarRenderer, with a single fill color, transparent border and zero
 * side margins. The renderer is built with the outline flag, the spacing, a fixed bar width and
 * the given orientation.
 */
package app.graph.formatter

import android.graphics.Color
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import renderer.StackedBarRenderer

class StackedBarFormatter(
    color: Int,
    val barWidth: Float,
    val barSpacing: Float,
    val barOrientation: BarRenderer.BarOrientation,
    marginBottom: Float
) : BarFormatter() {
    /**
     * This flag is constant, so the renderer always gets true.
     */
    val showOutline = true
    init {
        fillPaint.color = color
        // The border is transparent, so only the fill color shows on the formatter's own paint.
        borderPaint.color = Color.TRANSPARENT
        setMarginLeft(0f)
        setMarginRight(0f)
        setMarginBottom(marginBottom)
    }

    override fun doGetRendererInstance(xyPlot: XYPlot): StackedBarRenderer {
        // Bar spacing is handed to the renderer, not applied as a formatter margin.
        return StackedBarRenderer(xyPlot, showOutline, barSpacing).apply {
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barWidth)
            barOrientation = this@StackedBarFormatter.barOrientation
        }
    }

    override fun getRendererClass(): Class<StackedBarRenderer> {
        return StackedBarRenderer::class.java
    }
}
