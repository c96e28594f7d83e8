package extensions

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

// The view helpers the Wi-Fi password screen calls.

/** Shows the view when [shown], takes it out of the layout otherwise. */
fun View.setShown(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}

/** Tells the user [messageRes] over the activity's content, where it stays when a screen closes. */
fun Activity.showMessage(@StringRes messageRes: Int) {
    Snackbar.make(findViewById<View>(android.R.id.content), messageRes, Snackbar.LENGTH_LONG).show()
}

/**
 * Gives the screen's [toolbar] its navigation icon (tinted [navigationIconTint]) and click, and the
 * menu [menuRes] with its item listener.
 */
fun Fragment.setupToolbar(
    toolbar: Toolbar,
    @DrawableRes navigationIcon: Int,
    @ColorRes navigationIconTint: Int,
    onNavigationClick: () -> Unit,
    @MenuRes menuRes: Int,
    onMenuItemClick: (MenuItem) -> Boolean
) {
    setupToolbar(toolbar, navigationIcon, onNavigationClick, menuRes, onMenuItemClick)
    toolbar.navigationIcon?.mutate()?.setTint(ContextCompat.getColor(requireContext(), navigationIconTint))
}
