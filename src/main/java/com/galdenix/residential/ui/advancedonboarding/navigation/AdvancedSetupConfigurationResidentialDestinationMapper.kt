/*
 * Turns presentation destinations raised during advanced configuration into Destination objects
 * that drive a NavController. Four fixed destinations become stateless singletons that navigate to
 * a navigation id. The static IPv4 destination carries data: the two injected presentation-to-UI
 * mappers convert its IP field and action bar title, and these are packed with the saved address
 * into a ToSetStaticIpv4 value. Anything unmatched falls through to the global mapper. Navigation
 * happens only later, when a caller invokes navigate on the returned Destination.
 */
package com.galdenix.residential.ui.advancedonboarding.navigation

import advancedconfiguration.AdvancedConfigurationDestination
import advancedsetup.SuccessDestination
import androidx.navigation.NavController
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragmentDirections
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldActionBarPresentationToUiMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldToEditPresentationToUiMapper
import configurationnavigation.AdvancedConfigurationDestinationMapper
import destination.Destination
import destination.DestinationMapper
import navigationutils.navigateTo
import presentation.PresentationDestination
import resources.NavIds

/**
 * Mapper used to map between global presentation layer destinations and ui layer residential destinations while in
 * the advanced onboarding flow through the configuration.
 */
internal class AdvancedSetupConfigurationResidentialDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val ipFieldToEditPresentationToUiMapper: IpFieldToEditPresentationToUiMapper,
    private val ipFieldActionBarPresentationToUiMapper: IpFieldActionBarPresentationToUiMapper
) : AdvancedConfigurationDestinationMapper {

    /**
     * Branches are tried top to bottom and the first match wins. The singleton cases compare by
     * equality, while the static IPv4 case uses a type check because each instance carries its own
     * field, address and title.
     */
    override fun map(
        presentationDestination: PresentationDestination
    ): Destination = when {
        // Here SuccessDestination leads to the configuration complete screen, not to the success
        // action used by AdvancedSetupResidentialDestinationMapper, so the same presentation
        // destination lands on different screens depending on which mapper is active.
        presentationDestination == SuccessDestination -> ToSuccess
        presentationDestination == AdvancedConfigurationDestination.FixedIpDestination -> ToFixedIpConfiguration
        presentationDestination == AdvancedConfigurationDestination.PppoeDestination -> ToPppoeConfiguration
        presentationDestination == AdvancedConfigurationDestination.FixedVlanDestination -> ToFixedVlanConfiguration
        // Both conversions run at mapping time, so the returned value already holds UI-layer
        // arguments and navigate needs no mappers.
        presentationDestination is AdvancedConfigurationDestination.SetStaticIpv4Destination -> ToSetStaticIpv4(
            ipField = ipFieldToEditPresentationToUiMapper.toUi(presentationDestination.ipField),
            savedIpv4Address = presentationDestination.savedIpv4Address,
            actionBarTitle = ipFieldActionBarPresentationToUiMapper.toUi(presentationDestination.actionBarTitle)
        )
        else -> globalDestinationMapper.map(presentationDestination)
    }

    object ToSuccess : Destination {
        override fun navigate(navController: NavController) {
            navController.navigate(NavIds.advanceConfigurationCompleteFragment)
        }
    }

    object ToFixedIpConfiguration : Destination {
        override fun navigate(navController: NavController) {
            navController.navigate(NavIds.action_to_advancedConfigurationFixedIpFragment)
        }
    }

    object ToPppoeConfiguration : Destination {
        override fun navigate(navController: NavController) {
            navController.navigate(NavIds.action_to_advancedConfigurationPppoeFragment)
        }
    }

    object ToFixedVlanConfiguration : Destination {
        override fun navigate(navController: NavController) {
            navController.navigate(NavIds.action_to_advancedConfigurationVlanFragment)
        }
    }

    /**
     * As a data class, two instances built from the same field, address and title compare equal,
     * unlike the singleton destinations above.
     */
    data class ToSetStaticIpv4(
        val ipField: IpFieldNavigationArgument,
        val savedIpv4Address: String,
        val actionBarTitle: IpFieldActionBarNavigationArgument
    ) : Destination {
        /**
         * The action comes from the fixed IP fragment's generated directions, so the IPv4 input
         * fragment receives the three values as its navigation arguments.
         */
        override fun navigate(navController: NavController) {
            navController.navigateTo(
                AdvancedConfigurationFixedIpFragmentDirections
                    .actionToAdvancedConfigurationIpv4InputFragment(
                        ipField = ipField,
                        savedIpv4Address = savedIpv4Address,
                        actionBarTitle = actionBarTitle
                    )
            )
        }
    }
}
