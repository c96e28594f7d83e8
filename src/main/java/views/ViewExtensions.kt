package views

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Takes the view out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Puts [iconRes], tinted with [colorRes], as the toolbar's navigation (back) icon. */
fun setNavigationIcon(toolbar: Toolbar, context: Context, @DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
    val icon = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return
    DrawableCompat.setTint(icon, ContextCompat.getColor(context, colorRes))
    toolbar.navigationIcon = icon
}

/** Pads the view by the given dp on each side. */
fun View.applyPadding(left: Int, top: Int, right: Int, bottom: Int) {
    val density = resources.displayMetrics.density
    setPadding((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
}
