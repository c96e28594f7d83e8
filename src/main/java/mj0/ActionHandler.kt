package mj0

import android.app.Activity
import analytics.AnalyticsManager
import androidx.navigation.NavController
import com.zenlafen.plume.presentation.main.MainViewModel
import com.zenlafen.plume.presentation.view.navigationdrawer.PlumeDrawerLayout
import session.AccountSession

/**
 * Carries out a tap on a drawer item: the drawer closes and the screen (or the graph's action) of the
 * same id opens. An item with neither in the graph only closes the drawer.
 */
class ActionHandler {

    fun a(
        actionId: Int,
        presenter: CreatePersonView,
        navController: NavController,
        analyticsManager: AnalyticsManager,
        mainViewModel: MainViewModel,
        appPrefs: AccountSession,
        drawerLayout: PlumeDrawerLayout,
        activity: Activity,
    ) {
        drawerLayout.closeDrawers()
        analyticsManager.trackEvent("Menu - Tap - ${activity.resources.getResourceEntryName(actionId)}")
        if (navController.currentDestination?.id != actionId && (navController.graph.findNode(actionId) != null || navController.graph.getAction(actionId) != null)) {
            navController.navigate(actionId)
        }
    }
}
