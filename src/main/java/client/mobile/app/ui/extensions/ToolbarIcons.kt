package client.mobile.app.ui.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Puts [iconRes], tinted with [colorRes], as the toolbar's left (navigation) icon. */
fun Toolbar.drawLeftIcon(context: Context, @DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
    val icon = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return
    DrawableCompat.setTint(icon, ContextCompat.getColor(context, colorRes))
    navigationIcon = icon
}

/** Fades the toolbar's left icon in. */
fun Toolbar.animateLeftIcon(durationMillis: Long = 300L) {
    val icon = navigationIcon ?: return
    android.animation.ObjectAnimator.ofInt(icon, "alpha", 0, 255).setDuration(durationMillis).start()
}
