package ti0

import android.graphics.Color
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Makes the screen's own [toolbar] its bar: the back icon [backIconRes] runs
 * [onNavigationClickListener], the menu [menuRes] sends its clicks to [onMenuItemClickListener];
 * a transparent bar lets the screen show through.
 */
fun Fragment.setFragmentAsToolbar(
    toolbar: Toolbar,
    @DrawableRes backIconRes: Int,
    isTransparent: Boolean,
    @MenuRes menuRes: Int,
    onNavigationClickListener: () -> Unit,
    onMenuItemClickListener: (MenuItem) -> Boolean,
) {
    toolbar.setNavigationIcon(backIconRes)
    toolbar.setNavigationOnClickListener { onNavigationClickListener() }
    if (isTransparent) toolbar.setBackgroundColor(Color.TRANSPARENT)
    toolbar.menu.clear()
    toolbar.inflateMenu(menuRes)
    toolbar.setOnMenuItemClickListener { onMenuItemClickListener(it) }
}
