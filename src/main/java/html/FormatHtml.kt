package html

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** The HTML text of [textRes] drawn in [colorRes]; an empty text without a context. */
fun formatHtml(context: Context?, @StringRes textRes: Int, @ColorRes colorRes: Int): String =
    context?.let { colorizeHtml(it.getString(textRes), ContextCompat.getColor(it, colorRes)) }.orEmpty()
