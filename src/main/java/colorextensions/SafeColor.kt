package colorextensions

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of [colorRes] in this view's context (theme-aware). */
@ColorInt
fun View.safeColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
