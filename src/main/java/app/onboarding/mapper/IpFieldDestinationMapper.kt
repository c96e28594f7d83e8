/*
 * Turns an IpFieldDestination into a navigation step from the fixed-IP screen to the IPv4 input
 * screen, passing the field, the saved address and the bar title as arguments. Mappers form a
 * chain: any other destination is handed to next, and the call throws when there is no next.
 */
package app.onboarding.mapper

import androidx.navigation.NavController
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.IpFieldDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragmentDirections
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/**
 * Where the IP field rows lead: the IPv4 address editor for the field; other destinations go to
 * [next].
 */
class IpFieldDestinationMapper(
    private val next: GlobalDestinationMapper? = null
) : GlobalDestinationMapper {

    /**
     * For example, a destination that is not an IpFieldDestination, with next left null, throws an
     * IllegalArgumentException naming it, so the last mapper in a chain must handle everything
     * that can reach it.
     */
    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            is IpFieldDestination -> object : NavDestination {
                // The navigation is deferred: the object captures the destination's values and
                // navigates only when a caller hands it a controller.
                override fun navigate(navController: NavController) = navController.navigate(
                    AdvancedConfigurationFixedIpFragmentDirections.actionToAdvancedConfigurationIpv4InputFragment(
                        ipField = presentationDestination.ipField,
                        savedIpv4Address = presentationDestination.savedIpv4Address,
                        actionBarTitle = presentationDestination.actionBarTitle,
                    )
                )
            }
            else -> next?.map(presentationDestination)
                ?: throw IllegalArgumentException("No destination for $presentationDestination")
        }
}
