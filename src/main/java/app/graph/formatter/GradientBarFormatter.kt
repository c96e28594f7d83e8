/*
 * Base bar formatter that sets fill, border and side margins from its constructor and builds a
 * linear gradient shader from the supplied colors for a bar's rectangle. Subclasses add renderers
 * that call createGradientShader.
 */
package app.graph.formatter

import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import com.androidplot.xy.BarFormatter

abstract class GradientBarFormatter(
    val gradientColors: IntArray,
    borderColor: Int,
    marginLeft: Float,
    marginRight: Float,
    val vertical: Boolean,
) : BarFormatter() {
    init {
        // The fill color is the integer sum of the packed color ints divided by their count, and
        // an empty array throws ArithmeticException here.
        fillPaint.color = gradientColors.sum() / gradientColors.size
        borderPaint.color = borderColor
        setMarginLeft(marginLeft)
        setMarginRight(marginRight)
    }

    /**
     * Both x values are 0, so the gradient always runs along y: vertical uses the bar's canvas top
     * and bottom, otherwise 0 to the bar height, and CLAMP repeats the end colors outside that
     * span.
     */
    fun createGradientShader(rect: RectF): Shader {
        return LinearGradient(
            0f,
            if (vertical) rect.top else 0f,
            0f,
            if (vertical) rect.bottom else rect.height(),
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
    }
}
