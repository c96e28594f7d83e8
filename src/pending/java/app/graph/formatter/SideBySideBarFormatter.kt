/*
 * Bar formatter for a SideBySideBarRenderer, with a single fill color, no visible border and zero
 * side margins. It keeps a bar margin and a rounded-end setting, and the renderer gets a fixed bar
 * width and, by default, side-by-side orientation.
 */
package app.graph.formatter

import android.graphics.Color
import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import renderer.SideBySideBarRenderer

/**
 * The fill color comes from the constructor, and the bottom margin defaults to 0.
 */
class SideBySideBarFormatter(
    color: Int,
    val barWidth: Float,
    val barMargin: Float,
    val barOrientation: BarRenderer.BarOrientation = BarRenderer.BarOrientation.SIDE_BY_SIDE,
    val roundedBarEnd: RoundedBarEnd = RoundedBarEnd.BOTH,
    marginBottom: Float = 0f,
) : BarFormatter() {

    init {
        fillPaint.color = color
        borderPaint.color = Color.TRANSPARENT
        // The border has zero width and is transparent, so only the fill is visible.
        borderPaint.strokeWidth = 0f
        setMarginLeft(0f)
        setMarginRight(0f)
        setMarginBottom(marginBottom)
    }

    override fun doGetRendererInstance(xyPlot: XYPlot): SideBySideBarRenderer {
        return SideBySideBarRenderer(xyPlot).apply {
            // FIXED_WIDTH gives every bar barWidth pixels whatever the plot width.
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barWidth)
            // With the default SIDE_BY_SIDE, bars from different series at the same x are placed
            // next to each other rather than overlapping.
            barOrientation = this@SideBySideBarFormatter.barOrientation
        }
    }

    override fun getRendererClass(): Class<SideBySideBarRenderer> {
        return SideBySideBarRenderer::class.java
    }
}
