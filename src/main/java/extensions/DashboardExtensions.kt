/*
 * View and fragment helpers: hiding a view, reaching the fragment's navigation controller, and
 * styling a toolbar's icon, background and navigation click in one call.
 */
package extensions

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The screen helpers it calls. */
fun View.makeGone() {
    visibility = View.GONE
}

fun Fragment.navController(): NavController = findNavController()

/** Gives the screen's [toolbar] its navigation icon, background colour and navigation click. */
fun Fragment.setUpToolbar(
    toolbar: Toolbar,
    @DrawableRes navigationIcon: Int,
    @ColorRes backgroundColor: Int,
    onNavigationClick: () -> Unit
) {
    toolbar.setNavigationIcon(navigationIcon)
    // setBackgroundColor takes a colour value, so the resource id is resolved first against the
    // toolbar's own context and theme.
    toolbar.setBackgroundColor(ContextCompat.getColor(toolbar.context, backgroundColor))
    toolbar.setNavigationOnClickListener { onNavigationClick() }
}
