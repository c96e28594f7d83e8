/*
 * Translates presentation destinations of the advanced configuration flow into UI destinations
 * that can drive a NavController. mapDestination checks the fixed destinations by equality and the
 * static IPv4 case by type. Anything unmatched goes to globalDestinationMapper. The caller then
 * calls navigate on the returned UiDestination. The fixed destinations navigate by resource id,
 * while ToSetStaticIpv4 carries converted arguments. The two injected field mappers are used only
 * for the static IPv4 case.
 */
package app.navigation

import advancedsetup.AdvancedSetupSuccess
import androidx.navigation.NavController
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedConfigurationPresentationDestination
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldActionBarMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldToEditMapper
import com.zenlafen.plume.iguana.R
import destination.PresentationDestination
import directions.SetStaticIpv4Arguments
import navaction.NavigationActionHelper
import app.navigation.destination.NavigationHelper
import routing.GlobalDestinationMapper
import routing.UiDestination

class AdvancedConfigurationDestinationMapper(
    val globalDestinationMapper: GlobalDestinationMapper,
    val ipFieldToEditPresentationToUiMapper: IpFieldToEditMapper,
    val ipFieldActionBarPresentationToUiMapper: IpFieldActionBarMapper
) : DestinationMapper {

    // Unknown destinations fall back to the global mapper.
    override fun mapDestination(presentationDestination: PresentationDestination): UiDestination = with(presentationDestination) {
        // Branches are tested top to bottom and the first match wins. SetStaticIpv4 is matched
        // with is because it carries per-instance data rather than being one fixed value.
        when {
            this == AdvancedSetupSuccess -> SetupSuccessDestination
            this == AdvancedConfigurationPresentationDestination.FixedIp -> FixedIpDestination
            this == AdvancedConfigurationPresentationDestination.Pppoe -> PppoeDestination
            this == AdvancedConfigurationPresentationDestination.Vlan -> VlanDestination
            // ipField and actionBarTitle go through their mappers into navigation-argument types,
            // and savedIpv4Address is passed on unchanged.
            this is AdvancedConfigurationPresentationDestination.SetStaticIpv4 -> ToSetStaticIpv4(
                ipField = ipFieldToEditPresentationToUiMapper.toUi(this.ipField),
                savedIpv4Address = this.savedIpv4Address,
                actionBarTitle = ipFieldActionBarPresentationToUiMapper.toUi(this.actionBarTitle)
            )
            else -> globalDestinationMapper.mapToUiDestination(this)
        }
    }

    object SetupSuccessDestination : UiDestination {

        override fun navigate(navController: NavController) {
            // Navigates straight to the fragment id with no arguments or options, unlike the other
            // fixed destinations, which use action ids.
            navController.navigate(R.id.advancedSetupSuccessFragment, null, null)
        }
    }

    object FixedIpDestination : UiDestination {

        override fun navigate(navController: NavController) {
            // Passes the controller, a label string and the action id to NavigationHelper.
            // PppoeDestination and VlanDestination make the same call with their own action ids.
            NavigationHelper.navigateToDestination(
                navController,
                "navController",
                R.id.action_to_advancedConfigurationFixedIpFragment,
                navController
            )
        }
    }

    /**
     * Being a data class, two instances with equal fields compare equal.
     */
    data class ToSetStaticIpv4(
        val ipField: com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument,
        val savedIpv4Address: String,
        val actionBarTitle: com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldActionBarNavigationArgument
    ) : UiDestination {

        override fun navigate(navController: NavController) {
            // Bundles the three values into SetStaticIpv4Arguments and leaves the actual
            // navigation to NavigationActionHelper.
            NavigationActionHelper.navigate(
                navController = navController,
                arguments = SetStaticIpv4Arguments(
                    ipField = ipField,
                    actionBarTitle = actionBarTitle,
                    savedIpv4Address = savedIpv4Address
                )
            )
        }
    }

    object PppoeDestination : UiDestination {

        override fun navigate(navController: NavController) {
            NavigationHelper.navigateToDestination(
                navController,
                "navController",
                R.id.action_to_advancedConfigurationPppoeFragment,
                navController
            )
        }
    }

    object VlanDestination : UiDestination {

        override fun navigate(navController: NavController) {
            NavigationHelper.navigateToDestination(
                navController,
                "navController",
                R.id.action_to_advancedConfigurationVlanFragment,
                navController
            )
        }
    }
}
