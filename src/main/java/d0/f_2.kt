package d0

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Resource lookups that work on every API level (drawables with a theme, fonts). */
object f_2 {

    /** The drawable [id], styled by [theme] when one is given. */
    @JvmStatic
    fun f(resources: Resources, @DrawableRes id: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(resources, id, theme)

    /** The font [id], or null when it cannot be loaded. */
    @JvmStatic
    fun g(context: Context, @FontRes id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
