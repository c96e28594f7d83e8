// Stand-in for the blur view library's settings facade (no registry serves it): sets how a BlurView blurs.
package eightbitlab.com.blurview

import android.graphics.drawable.Drawable

/** The settings of one [BlurView], each setter returning the facade so they chain. */
interface BlurViewFacade {
    fun setFrameClearDrawable(frameClearDrawable: Drawable?): BlurViewFacade

    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade

    fun setBlurRadius(radius: Float): BlurViewFacade

    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade
}
