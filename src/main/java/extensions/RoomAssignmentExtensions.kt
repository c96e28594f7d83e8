package extensions

import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ti0.setEnabledState as dimWhenDisabled

// The helpers of the room assignment screen.

/**
 * Sets up the screen's own [toolbar]: the navigation icon [navigationIconRes] goes back, the menu
 * [menuRes] sends its clicks to [menuClickListener]; without [showShadow] the bar lies flat.
 */
fun Fragment.initialize(
    toolbar: Toolbar,
    @DrawableRes navigationIconRes: Int,
    showShadow: Boolean,
    @MenuRes menuRes: Int,
    menuClickListener: (MenuItem) -> Boolean,
) {
    toolbar.setNavigationIcon(navigationIconRes)
    toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    if (!showShadow) toolbar.elevation = 0f
    toolbar.menu.clear()
    toolbar.inflateMenu(menuRes)
    toolbar.setOnMenuItemClickListener { menuClickListener(it) }
}

/** Enables or disables the view, dimming it while disabled. */
fun View.setEnabledState(enabled: Boolean) = dimWhenDisabled(enabled)

/** Shows the view while [condition] holds, else hides it. */
fun View.showOnCondition(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** Tells the user [message] in a short toast. */
fun Fragment.showMessage(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
