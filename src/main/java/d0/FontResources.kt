package d0

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/** Reads theme-aware resources on every API level. */
object FontResources {
    @JvmStatic
    fun getColor(resources: Resources, @ColorRes colorRes: Int, theme: Resources.Theme?): Int =
        ResourcesCompat.getColor(resources, colorRes, theme)
}
