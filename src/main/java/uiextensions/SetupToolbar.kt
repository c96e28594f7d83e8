package uiextensions

import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.color.MaterialColors

/**
 * Gives the screen's own [toolbar] a navigation icon that goes back (tinted like the toolbar's
 * controls when [tintNavigationIcon]) and the menu [menuId], whose clicks go to [menuItemListener].
 */
fun Fragment.setupToolbar(
    toolbar: Toolbar,
    @DrawableRes navigationIcon: Int,
    tintNavigationIcon: Boolean,
    @MenuRes menuId: Int,
    menuItemListener: (MenuItem) -> Boolean
) {
    toolbar.setNavigationIcon(navigationIcon)
    if (tintNavigationIcon) {
        toolbar.navigationIcon?.mutate()?.setTint(
            MaterialColors.getColor(toolbar, androidx.appcompat.R.attr.colorControlNormal)
        )
    }
    toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    toolbar.menu.clear()
    toolbar.inflateMenu(menuId)
    toolbar.setOnMenuItemClickListener { menuItemListener(it) }
}
