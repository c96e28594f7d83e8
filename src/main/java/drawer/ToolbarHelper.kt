package drawer

import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar

/**
 * What a screen may ask of the app's side drawer: hook its toolbar up to the drawer, lock it, and
 * show, hide, select or free the drawer's items.
 */
interface ToolbarHelper {
    fun setupToolbar(toolbar: Toolbar)
    fun lockDrawer()
    fun resetNavigation()
    fun hideViewById(@IdRes id: Int)
    fun showViewById(@IdRes id: Int)
    fun selectNavigationItem(@IdRes id: Int)
    fun updateNavigationItem(@IdRes id: Int)

    /** Opens the drawer. */
    fun openDrawer()
}
