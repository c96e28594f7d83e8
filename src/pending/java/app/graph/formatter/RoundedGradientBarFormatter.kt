/*
 * Gradient bar formatter for a RoundedGradientBarRenderer that also tracks a highlighted bar index
 * and an opacity. The rounding, width, orientation and bottom margin come from the constructor,
 * and the renderer gets a fixed width and the given orientation.
 */
package app.graph.formatter

import android.graphics.Color
import android.graphics.RectF
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import renderer.RoundedGradientBarRenderer

/**
 * Defaulted parameters come before the required gradientColors, so Kotlin callers that skip a
 * default must pass the later arguments by name.
 */
class RoundedGradientBarFormatter(
    val cornerRadius: Float,
    val roundedBarEnd: RoundedBarEnd = RoundedBarEnd.BOTH,
    val barWidth: Float,
    val barOrientation: BarRenderer.BarOrientation = BarRenderer.BarOrientation.IN_ORDER,
    val bottomMargin: Float = 0f,
    gradientColors: IntArray,
    vertical: Boolean = false,
) : GradientBarFormatter(gradientColors, Color.TRANSPARENT, 0f, 0f, vertical),
    Highlightable {
    /**
     * A mutable rectangle kept on the formatter, starting empty.
     */
    var bounds: RectF = RectF()

    @JvmField
    var highlightedIndex: Int = -1
    /**
     * Starts at 1, which is full opacity on a 0 to 1 scale.
     */
    var opacity = 1f
    /**
     * Implements Highlightable by storing the index for the renderer to read.
     */
    override fun setHighlightedIndex(index: Int) {
        highlightedIndex = index
    }

    override fun doGetRendererInstance(xyPlot: XYPlot): RoundedGradientBarRenderer {
        return RoundedGradientBarRenderer(xyPlot).apply {
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barWidth)
            barOrientation = this@RoundedGradientBarFormatter.barOrientation
        }
    }

    override fun getRendererClass(): Class<RoundedGradientBarRenderer> {
        return RoundedGradientBarRenderer::class.java
    }
}
