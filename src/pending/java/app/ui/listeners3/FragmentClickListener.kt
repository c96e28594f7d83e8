/*
 * Routes a click to one of five fragment-specific actions chosen by the integer identifier,
 * casting the held fragment to the type each branch needs. Identifiers 0 to 3 select fixed
 * branches, and every other value, negative ones included, goes to the membership renewal back
 * action. A mismatched fragment and identifier throws ClassCastException when clicked.
 */
package app.ui.listeners3

import analyticsevents.AppAccessAnalyticsEvent
import analyticsevents.GatewayAnalyticsEvent
import android.view.View
import androidx.fragment.app.Fragment
import appaccess.AppAccessUpdate
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.torrenix.outsidehomeprotection.ui.digitalsecuritysettings.widgets.TorreNixPrivacyModeActionSheet
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedConfigurationDestination
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.FixedIpNavigationSource
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpFragment
import com.galdenix.node.onboarding.ui.gateway.GatewayBeldaVexFragment
import com.galdenix.residential.ui.editdeviceprofile.actionsheet.EltaVikActionSheet
import com.galdenix.residential.ui.membership.RenewMembershipFragment
import fixedipstate.FixedIpViewState
import gatewayconnect.GatewayBeldaVexUiEvent

class FragmentClickListener(
    private val fragment: Fragment,
    private val identifier: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (identifier) {
            0 -> (fragment as TorreNixPrivacyModeActionSheet).finishActionSheet()
            1 -> {
                fragment as AdvancedConfigurationFixedIpFragment
                // Assumes the view model's current state is a FixedIpViewState, otherwise the cast
                // throws. Its fixed IP configuration's dns value is handed to the Dns destination.
                val state = fragment.viewModel.currentViewState() as FixedIpViewState
                // The same source object is passed as the first and the last argument
                fragment.viewModel.navigate(
                    AdvancedConfigurationDestination.Dns(
                        FixedIpNavigationSource.FixedIp,
                        state.fixedIpConfiguration.dns,
                        FixedIpNavigationSource.FixedIp
                    )
                )
            }
            2 -> {
                fragment as GatewayBeldaVexFragment
                // Analytics is recorded before the UI event is sent, so the click is tracked even
                // if handling the event throws.
                globalAnalyticsReporter.trackEvent(GatewayAnalyticsEvent.BeldaVex.ActionClicked)
                fragment.viewModel.onUiEvent(GatewayBeldaVexUiEvent.ActionClicked())
            }
            3 -> {
                fragment as EltaVikActionSheet
                // Loading is shown before the access change is applied. The analytics event always
                // reports Enabled because this branch only ever passes true.
                fragment.setLoading(true)
                fragment.onAppAccessUpdate(AppAccessUpdate.AccessChanged(true))
                fragment.analyticsReporter.trackEvent(
                    AppAccessAnalyticsEvent.Edit.AccessToggled(AppAccessAnalyticsEvent.Edit.AccessToggled.State.Enabled)
                )
            }
            else -> {
                fragment as RenewMembershipFragment
                fragment.viewModel.onBackAction()
            }
        }
    }
}
