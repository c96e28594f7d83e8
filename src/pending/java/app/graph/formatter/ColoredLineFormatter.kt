/*
 * Line-and-point formatter that loads its base settings from an XML configuration and passes
 * stroke color, fill color and stroke width to a ColoredLineRenderer, which draws the series.
 */
package app.graph.formatter

import android.content.Context
import com.androidplot.ui.SeriesRenderer
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.XYPlot
import com.zenlafen.plume.iguana.R
import renderer.ColoredLineRenderer

class ColoredLineFormatter(
    context: Context,
    val strokeColor: Int,
    val fillColor: Int,
    val strokeWidth: Float
) : LineAndPointFormatter(context, R.xml.graph_formatter_default_configuration) {

    /**
     * Each renderer built here takes the values held by this formatter instance.
     */
    override fun doGetRendererInstance(plot: XYPlot): SeriesRenderer<*, *, *> {
        return ColoredLineRenderer(plot, strokeColor, fillColor, strokeWidth)
    }

    /**
     * This must name the same class that doGetRendererInstance returns.
     */
    override fun getRendererClass(): Class<out SeriesRenderer<*, *, *>> {
        return ColoredLineRenderer::class.java
    }
}
