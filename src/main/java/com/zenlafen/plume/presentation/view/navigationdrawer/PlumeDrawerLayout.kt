/*
 * A drawer layout that wires a toolbar button to the start-edge drawer and forwards item and
 * visibility requests to its navigation view. hostActivity and analyticsManager must be set before
 * setupToolbar runs, because the toggle it builds reads both. setupToolbar is also where
 * navigationView is first found among the children, so until it runs every forwarding method does
 * nothing. When the navigation view is not of the type a method casts to, the call is skipped.
 */
package com.zenlafen.plume.presentation.view.navigationdrawer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.PlumeNavigationView
import analytics.AnalyticsManager
import extensions.gone
import extensions.visible
import drawer.BaseDrawerLayout
import drawer.ToolbarHelper
import viewbase.BaseNavigationView

class PlumeDrawerLayout : BaseDrawerLayout, ToolbarHelper {
    /**
     * Assigned only in setupToolbar and stays null until then.
     */
    @JvmField
    var navigationView: BaseNavigationView? = null

    /**
     * Read by setupToolbar when it builds the toggle. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: Activity
    /**
     * Read each time the drawer opens, so it must be assigned before the user can open it.
     */
    lateinit var analyticsManager: AnalyticsManager

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Uses only the first child of type BaseNavigationView. The result is null when there is none, which turns
     * every navigationView call below into a no-op.
     */
    private fun getNavigationView() = children.filterIsInstance<BaseNavigationView>().firstOrNull()

    override fun setupToolbar(toolbar: Toolbar) {

        navigationView = getNavigationView()
        with(toolbar) {
            contentInsetStartWithNavigation = 5
            this@PlumeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            // This resolves to the drawer layout's own method, since Toolbar has none by this
            // name. It takes a color resource id.
            setStatusBarBackground(android.R.color.transparent)

            val toggle = object : ActionBarDrawerToggle(
                    hostActivity, this@PlumeDrawerLayout, toolbar, R.string.drawer_open,
                    R.string.drawer_close) {

                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    analyticsManager.trackEvent("User opens hamburger menu from home")
                }
            }.apply {
                // With the indicator off, the toolbar shows the custom home icon. Navigation
                // clicks then go to the listener set below instead of the toggle's own handling.
                isDrawerIndicatorEnabled = false
                setHomeAsUpIndicator(R.drawable.ic_drawer_toggle)
                setToolbarNavigationClickListener { this@PlumeDrawerLayout.openDrawer(Gravity.START) }
            }
            // Registering the toggle is what makes onDrawerOpened, and so the analytics event,
            // run.
            addDrawerListener(toggle)
            // Applies the indicator settings to the toolbar now, not on the next drawer change.
            toggle.syncState()
        }

    }

    override fun lockDrawer() {
        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun resetNavigation() {
        (navigationView as? PlumeNavigationView)?.refresh()
    }

    /**
     * The id is looked up only inside the navigation view, and an id that is not found is ignored.
     */
    override fun hideViewById(@IdRes id: Int) {
        (navigationView as? FrameLayout)?.findViewById<View?>(id)?.gone()
    }

    override fun showViewById(@IdRes id: Int) {
        (navigationView as? FrameLayout)?.findViewById<View?>(id)?.visible()
    }

    /**
     * Selection is shown by disabling the item, and updateNavigationItem enables it again.
     */
    override fun selectNavigationItem(@IdRes id: Int) {
        (navigationView as? PlumeNavigationView)?.disableMenuItem(id)
    }

    override fun updateNavigationItem(@IdRes id: Int) {
        (navigationView as? PlumeNavigationView)?.enableMenuItem(id)
    }

    /** The drawer opens from the start edge, as its toolbar button opens it. */
    override fun openDrawer() {
        openDrawer(Gravity.START)
    }
}
