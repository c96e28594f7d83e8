// Stand-in for the blur view library's algorithm type (no registry serves it): blurs a bitmap.
package eightbitlab.com.blurview

import android.graphics.Bitmap

/** Blurs a snapshot of what lies behind a [BlurView]. */
interface BlurAlgorithm {
    /** Returns [bitmap] blurred by [blurRadius]; may blur it in place. */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap

    /** Frees what the algorithm holds. */
    fun destroy()
}
