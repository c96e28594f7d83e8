package mk

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour that [colorRes] names, in this context's theme. */
fun Context.resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
