package mj0

import android.app.Activity
import analytics.AnalyticsManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.AppComponentHolder
import com.zenlafen.plume.iguana.R
import kotlinx.coroutines.launch
import com.zenlafen.plume.presentation.main.MainViewModel
import com.zenlafen.plume.presentation.view.navigationdrawer.PlumeDrawerLayout
import session.AccountSession
import yw.SignOutUseCase

/**
 * Carries out a tap on a drawer item: the drawer closes and the screen (or the graph's action) of the
 * same id opens. Adaptive Wi-Fi is the home screen (it registers that item as its own); sign out ends
 * the session as the app's sign-out does and starts over at sign-in.
 */
class ActionHandler {

    fun handleAction(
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
        when (actionId) {
            R.id.signOut -> (activity as ComponentActivity).lifecycleScope.launch {
                AppComponentHolder.appComponent().run { SignOutUseCase(customerRepository, appPrefs, coroutineContextProvider) }.execute(Unit)
                navController.navigate(R.id.signIn, null, NavOptions.Builder().setPopUpTo(navController.graph.id, true).build())
            }
            R.id.adaptiveWiFi -> navController.popBackStack(R.id.homeScreenFragment, false)
            else -> if (navController.currentDestination?.id != actionId && (navController.graph.findNode(actionId) != null || navController.graph.getAction(actionId) != null)) {
                navController.navigate(actionId)
            }
        }
    }
}
