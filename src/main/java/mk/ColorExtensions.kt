package mk

import android.content.Context
import androidx.annotation.ColorRes

/** The colour that [colorRes] names, in this context's theme. */
fun Context.resolveColor(@ColorRes colorRes: Int): Int = ColorResolver.a(this, colorRes)
