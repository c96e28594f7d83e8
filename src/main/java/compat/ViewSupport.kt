package compat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

/** View property helpers that behave the same on every supported API level. */
object ViewSupport {
    @JvmStatic
    fun getTranslationY(view: View): Float = view.translationY

    @JvmStatic
    fun setTranslationY(view: View, translationY: Float) {
        view.translationY = translationY
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun animate(view: View): ViewPropertyAnimatorCompat = ViewCompat.animate(view)
}
