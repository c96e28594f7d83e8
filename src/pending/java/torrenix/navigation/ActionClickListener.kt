/*
 * Handles clicks for several unrelated fragments with one listener, choosing behaviour by the
 * integer actionId fixed at construction. Each branch casts baseFragment to the type its id
 * implies, so a fragment that does not match its id throws ClassCastException on click. Ids 0 to 3
 * map to four named fragments, and every other value falls into the CustomDnsFragment branch.
 */
package torrenix.navigation

import analyticsactions.RenewMembershipTapAction
import android.view.View
import app.membership.analytics.RenewMembershipEvent
import com.galdenix.common.analytics.analyticsReporter
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.torrenix.outsidehomeprotection.ui.digitalsecuritysettings.view.TorreNixSettingsFragment
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedConfigurationNavigation
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpConfiguration
import com.galdenix.residential.ui.advancedonboarding.fixedip.AdvancedConfigurationFixedIpFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.residential.ui.membership.RenewMembershipFragment
import com.galdenix.wifi.presentation.settings.dnsconfigurations.CustomDnsNavigation
import com.galdenix.wifi.ui.settings.belronor.CustomDnsFragment

// Click listener shared by several fragments; actionId selects the fragment type and its action.
class ActionClickListener(
    private val baseFragment: BaseFragment<*, *>,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val fragment = baseFragment as TorreNixSettingsFragment
                // The action runs only while the fragment reports it enabled; otherwise the click
                // does nothing.
                if (fragment.isActionEnabled) {
                    fragment.performAction(TorreNixSettingsFragment.SettingsAction)
                }
            }
            1 -> {
                val fragment = baseFragment as AdvancedConfigurationFixedIpFragment
                val viewModel = fragment.viewModel
                // The fixed IP entry screen opens with the IP address from the current view state,
                // and FixedIpConfiguration.IpAddress is passed in both configuration positions.
                val ipAddress = viewModel.currentViewState().fixedIpSettings.ipAddress
                viewModel.navigate(
                    AdvancedConfigurationNavigation.FixedIpEntry(
                        FixedIpConfiguration.IpAddress,
                        ipAddress,
                        FixedIpConfiguration.IpAddress
                    )
                )
            }
            2 -> (baseFragment as GatewayBeldaVexFragment).viewModel.onContinueClicked()
            3 -> {
                val fragment = baseFragment as RenewMembershipFragment
                // The terms link tap is reported to analytics before the view model handles the
                // terms action.
                analyticsReporter.report(
                    RenewMembershipEvent.Tap.LinkTapped(RenewMembershipTapAction.Link.TERMS)
                )
                fragment.viewModel.onTermsAction()
            }
            else -> {
                // The DNS input screen receives the header subtitle text together with the DNS
                // servers from the current view state.
                val fragment = baseFragment as CustomDnsFragment
                val viewModel = fragment.viewModel
                val subtitle = fragment.headerView.subtitle
                viewModel.navigate(
                    CustomDnsNavigation.CustomDnsInput(
                        subtitle,
                        viewModel.currentViewState().dnsServers
                    )
                )
            }
        }
    }
}
