package units

import android.content.res.Resources

/** Density-independent sizes in whole pixels. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    /** Pixels back in density-independent units. */
    @JvmStatic
    fun pxToDp(px: Int): Float = px / Resources.getSystem().displayMetrics.density
}
