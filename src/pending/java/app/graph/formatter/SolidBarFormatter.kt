/*
 * Bar formatter for a SolidBarRenderer whose fill and border share one color, with a bottom margin
 * and bars in series order.
 */
package app.graph.formatter

import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import renderer.SolidBarRenderer

class SolidBarFormatter(color: Int, marginBottom: Float) : BarFormatter() {

    init {
        fillPaint.color = color
        // The border matches the fill, so no separate outline shows.
        borderPaint.color = color
        setMarginBottom(marginBottom)
    }

    override fun doGetRendererInstance(xyPlot: XYPlot): SolidBarRenderer {
        return SolidBarRenderer(xyPlot).apply {
            // FIXED_GAP with a gap of 0 lets the bars widen until they touch.
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_GAP, 0f)
            barOrientation = BarRenderer.BarOrientation.IN_ORDER
        }
    }

    override fun getRendererClass(): Class<SolidBarRenderer> {
        return SolidBarRenderer::class.java
    }
}
