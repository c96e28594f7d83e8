package com.galdenix.node.onboarding.ui.navigation

import android.util.Log
import androidx.navigation.NavController
import com.galdenix.node.onboarding.ui.DebugLteEvent
import com.zenlafen.plume.iguana.R
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import podswitch.PodSwitchNavigation
import presentation.PresentationDestination
import routeraction.RouterUserAction
import routerswitch.SwitchRouterNavigation
import switchgatewayaction.SwitchGatewayUserAction

/**
 * Where the LTE onboarding steps lead: the debug menu opens the switch screens; a switch screen
 * that is done, or that the user leaves, goes back to where it was opened from; a retry opens the
 * switch screen anew; the steps whose screens the app does not hold open nothing.
 */
class LteOnboardingDestinationMapper : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            DebugLteEvent.SwitchToGateway -> to(R.id.debugCellularOnboardingFragment_to_switchGatewayFragment)
            DebugLteEvent.SwitchToRouter -> to(R.id.debugCellularOnboardingFragment_to_switchRouterFragment)
            PodSwitchNavigation.Next, SwitchGatewayUserAction.Continue,
            SwitchRouterNavigation.Next, RouterUserAction.Continue -> back
            RouterUserAction.Retry -> to(R.id.switchRouterFragment_retry)
            DebugLteEvent.ShowCellularBackport, DebugLteEvent.ShowInsertSimCard,
            DebugLteEvent.Activation, DebugLteEvent.ShowSelectNodeType -> absent(presentationDestination)
            else -> throw IllegalArgumentException("No destination for $presentationDestination")
        }

    private fun to(actionId: Int) = object : NavDestination {
        override fun navigate(navController: NavController) = navController.navigate(actionId)
    }

    /** A step whose screen the app does not hold. */
    private fun absent(destination: PresentationDestination) = object : NavDestination {
        override fun navigate(navController: NavController) {
            Log.w("LteOnboarding", "No screen for $destination in this app")
        }
    }

    private val back = object : NavDestination {
        override fun navigate(navController: NavController) {
            navController.popBackStack()
        }
    }
}
