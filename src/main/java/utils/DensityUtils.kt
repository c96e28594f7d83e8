package utils

import android.content.res.Resources

/** Converts density-independent pixels to pixels with the screen's density. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** The same in whole pixels, rounded. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dpToPx(dp.toFloat()))
}
