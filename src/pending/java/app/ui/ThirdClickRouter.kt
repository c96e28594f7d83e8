/*
 * Routes clicks by type to eight behaviours, casting target to the class each branch needs. Type 0
 * starts a sign-in with isForSignedInUser set, and types 1, 3, 4 and 6 navigate. Type 2 fires an
 * app bar action and type 5 opens content-access events from a home widget. Any other type sends
 * an ISP card info event before navigating to FrameSingleton.
 */
package app.ui

import adaptnavigation.AdaptSettingsDestination
import analyticsevents.ExternalSignInClickedEvent
import android.view.View
import appanalytics.AnalyticsEvent
import appanalytics.IspUsageCardAction
import com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsDestination
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import app.websocket.defaults.FrameSingleton
import nodenavigation.NodeTypeInfoDestination
import securityanalytics.AnalyticsSecurityEventType
import securityanalytics.TorreNixEvent
import trafficnavigation.PrioritySettingsDestination

class ThirdClickRouter(val target: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val t = target as com.galdenix.authentication.ui.signin.SignInFragment
                com.galdenix.common.analytics.globalAnalyticsReporter()
                    .trackEvent(ExternalSignInClickedEvent)
                // Email and password are passed as empty strings with emailVerification false, so
                // no form field is read here, unlike the form sign-in in FourthClickRouter.
                t.getScreenViewModel()
                    .signIn(
                        "",
                        "",
                        emailVerification = false,
                        isForSignedInUser = true,
                        t.getSignInConfigurationMapper().map(t.signInConfiguration),
                        t.getSignInContextMapper().map(t.signInContext),
                    )
            }

            1 -> {
                val t = target as com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsFragment
                t.getScreenViewModel().navigate(AmazonAlexaIntegrationDetailsDestination.AccountLinking)
            }

            2 -> {
                val t = target as ActionAppBar
                // When actionListener is null, the ?. call skips and the click does nothing.
                t.actionListener?.onActionClicked()
            }
            3 -> {
                val t = target as com.galdenix.networktraffic.priority.ui.summary.PriorityTrafficSummaryFragment
                t.getViewModel().navigate(PrioritySettingsDestination)
            }
            4 -> {
                val t = target as com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
                val viewModel = t.getScreenViewModel()
                // A new NodeTypeInfoDestination is built on each click.
                viewModel.navigate(NodeTypeInfoDestination())
            }
            5 -> {
                val t = target as com.galdenix.residential.ui.home.widgets.HomeWidgetView
                // Analytics and navigation both use ContentAccess, once as an
                // AnalyticsSecurityEventType and once as a navigation argument mapped for the view
                // model.
                t.getAnalyticsReporter().trackEvent(
                    TorreNixEvent.Widget.EventTypeClicked(AnalyticsSecurityEventType.ContentAccess)
                )
                t.getViewModel().onEventTypeClicked(t.getTorreNixEventTypeUiToPresentationMapper()
                    .map(TorreNixEventTypeNavigationArgument.ContentAccess))
            }
            6 -> {
                val t = target as com.galdenix.residential.ui.settings.adapt.AdaptCableNetworkSettingsFragment
                t.getScreenViewModel().navigate(AdaptSettingsDestination.CableNetworkDetails)
            }
            else -> {
                // Any type outside 0 to 6, negatives included, expects an ISP usage summary card
                // here. Only the global reporter records the Info action, and it does so before
                // navigating.
                val t = target as com.galdenix.wifi.ui.isp.IspNetworkUsageSummaryCard
                com.galdenix.common.analytics.globalAnalyticsReporter()
                    .trackEvent(AnalyticsEvent.Isp.UsageCard.Clicked(IspUsageCardAction.Info))
                t.navigateTo(FrameSingleton)

            }
        }
    }
}
