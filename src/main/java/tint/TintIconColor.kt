package tint

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Tints the icon with the colour resource [colorRes]. */
fun ImageView.tintIconColor(@ColorRes colorRes: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}
