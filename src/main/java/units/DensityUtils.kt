package units

import android.content.res.Resources

/** Density conversions in whole pixels, as the speeds chart's badges place themselves. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun pxToDp(px: Int): Float = px / Resources.getSystem().displayMetrics.density
}
