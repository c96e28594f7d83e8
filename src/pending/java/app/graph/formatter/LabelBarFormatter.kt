/*
 * Gradient bar formatter for a LabelBarRenderer, with a horizontal gradient, transparent border
 * and zero side margins. The label fields are fixed constants, and the renderer gets a fixed bar
 * width and the given orientation.
 */
package app.graph.formatter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import renderer.LabelBarRenderer

class LabelBarFormatter(
    val cornerRadius: Float,
    val barWidth: Float,
    val barOrientation: BarRenderer.BarOrientation,
    gradientColors: IntArray,
) : GradientBarFormatter(gradientColors, Color.TRANSPARENT, 0f, 0f, false) {
    val roundedBarEnd: RoundedBarEnd = RoundedBarEnd.BOTH
    val label: CharSequence = ""
    val labelOffset: Float = 0f
    val labelPadding: Int = 0
    val labelTypeface: Typeface? = null
    val labelAlignment: Paint.Align = Paint.Align.CENTER

    init {
        // The fill paint's text alignment is set from labelAlignment, so it is always CENTER.
        this.fillPaint.textAlign = labelAlignment
    }

    override fun doGetRendererInstance(xyPlot: XYPlot): LabelBarRenderer {
        return LabelBarRenderer(xyPlot).apply {
            // The width mode is FIXED_WIDTH, so every bar is barWidth wide whatever the plot size.
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barWidth)
            barOrientation = this@LabelBarFormatter.barOrientation
        }
    }

    override fun getRendererClass(): Class<LabelBarRenderer> {
        return LabelBarRenderer::class.java
    }
}
