package util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Texts in colour, as HTML for Html.fromHtml. */
object TextColorUtils {

    /**
     * The string [stringRes] (which may hold HTML markup of its own, written escaped in the
     * resource) inside a font tag of the colour [colorRes].
     */
    @JvmStatic
    fun getColoredString(context: Context, @StringRes stringRes: Int, @ColorRes colorRes: Int): String {
        val color = ContextCompat.getColor(context, colorRes) and 0xFFFFFF
        return "<font color=\"#%06X\">%s</font>".format(color, context.getString(stringRes))
    }
}
