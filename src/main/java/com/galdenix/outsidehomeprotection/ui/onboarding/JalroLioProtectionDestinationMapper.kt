package com.galdenix.outsidehomeprotection.ui.onboarding

import androidx.navigation.NavController
import com.galdenix.torrenix.presentation.outsidehomeprotection.JalroLioProtectionDestination
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/**
 * Where the outside-home protection screens lead: enabling goes back to the caller, handing it
 * the enablement under the keys the onboarding sheet uses; other destinations go to [next].
 */
class JalroLioProtectionDestinationMapper(
    private val next: GlobalDestinationMapper? = null
) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            JalroLioProtectionDestination.EnableProtection -> object : NavDestination {
                override fun navigate(navController: NavController) {
                    navController.previousBackStackEntry?.savedStateHandle?.set(ENABLEMENT_RESULT_KEY, true)
                    navController.popBackStack()
                }
            }
            else -> next?.map(presentationDestination)
                ?: throw IllegalArgumentException("No destination for $presentationDestination")
        }

    companion object {
        const val ENABLEMENT_RESULT_KEY = "OUTSIDE_HOME_PROTECTION_ENABLED_PROTECTION"
    }
}
