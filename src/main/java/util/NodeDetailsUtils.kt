package util

import android.os.Bundle

/** The app launcher, under the package name the pod details import. */
typealias AppLauncher = apps.AppLauncher

/** The one density helper, under the package name the pod details import. */
typealias DensityUtils = units.DensityUtils

/** The value of [key] in [extras], or [default] while it is absent or of another type. */
inline fun <reified T> getExtra(key: String, extras: Bundle?, default: T): T = extras?.get(key) as? T ?: default

/** Colour helpers of the screens. */
object ColorHelper {
    /** [color] with its alpha set to [alpha] (0 to 1). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int =
        (Math.round(alpha.coerceIn(0f, 1f) * 255) shl 24) or (color and 0x00FFFFFF)
}
