/*
 * Handles clicks for twelve numbered types plus a fallback. Each branch casts target to its own
 * screen, dialog or card, then sends analytics, navigates, dismisses or invokes a callback. The
 * branches share no state: everything comes from target and type, fixed when the listener is
 * built. The sign-up branch uses logEvent on the global reporter, while the other branches use
 * trackEvent.
 */
package app.ui

import adaptnavigation.AdaptSettingsDestination
import analyticsevents.IspUsageAnalytics
import analyticsevents.SignUpClickedEvent
import android.view.View
import appanalytics.AnalyticsEvent
import appanalytics.IspUsageCardAction
import com.galdenix.common.ui.timeout.TimeOutProgressView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedSetupConfigurationDestination
import com.galdenix.residential.ui.membership.model.MembershipPurchaseStatusDataContext
import app.brarevia.NewBrareViaDestination
import membershipanalytics.MembershipStatusAnalytics
import securityanalytics.TorreNixEvent
import trafficanalytics.PriorityTrafficEvent
import trafficnavigation.PriorityTrafficDetailsDestination

/**
 * Same pattern as FirstClickRouter. Each type expects its own target class, and any type above 11
 * falls to the else branch, which expects DeviceForBrareViaFragment.
 */
class SecondClickRouter(val target: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val t = target as com.galdenix.authentication.ui.signin.SignInFragment
                com.galdenix.common.analytics.globalAnalyticsReporter()
                    .logEvent(SignUpClickedEvent)
                // The current email and password are both handed to the sign-up handler, after the
                // sign-up event is logged.
                t.getScreenViewModel()
                    .onSignUpClicked(
                        t.getCurrentEmail(),
                        t.getCurrentPassword()
                    )

            }
            1 -> {
                val t = target as com.galdenix.command.ui.homeassistant.integrationlist.HomeAssistantIntegrationListFragment
                t.getScreenViewModel().navigateBack()
            }
            2 -> {
                val t = target as TimeOutProgressView
                // The callback receives a TimeOutAction built from true and the view's current
                // state, read at the moment of the click.
                t.onTimeOutAction.invoke(TimeOutProgressView.TimeOutAction(true, t.currentState))
            }

            3 -> {
                val t = target as com.galdenix.networktraffic.priority.ui.summary.PriorityTrafficSummaryFragment
                t.getAnalyticsReporter()
                    .trackEvent(PriorityTrafficEvent.SeeAllClicked)
                t.getViewModel().navigate(PriorityTrafficDetailsDestination)
            }
            4 -> {
                val t = target as com.galdenix.node.onboarding.ui.advancedconfiguration.AdvancedSetupConfigurationFragment
                // Mirrors FirstClickRouter's type 2 on the same fragment, but targets the static
                // IP destination instead of PPPoE.
                t.getScreenViewModel().navigate(AdvancedSetupConfigurationDestination.StaticIp)
            }
            5 -> {
                val t = target as com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreFragment
                t.getScreenViewModel().navigateBack()
            }
            6 -> {
                val t = target as com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork.LimitInternetUsagePickerDialog
                // The picker dialog is dismissed with no analytics and no result.
                t.dismiss()
            }
            7 -> {
                val t = target as com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard
                // As with the previous arrow in FirstClickRouter, the callback runs first and the
                // Next event is sent only when a graph analytics context exists.
                t.onNextClicked.invoke()
                val it = t.graphAnalyticsContext
                if (it != null) {
                    t.getAnalyticsReporter()
                        .trackEvent(
                            TorreNixEvent.Widget.GraphNavigationClicked(
                                it,
                                TorreNixEvent.Widget.GraphNavigationClicked.Direction.Next,
                            ),
                        )
                }
            }

            8 -> {
                val t = target as com.galdenix.residential.ui.home.widgets.HomeWidgetView
                t.getViewModel().onWidgetClicked()
            }
            9 -> {
                val t = target as com.galdenix.residential.ui.membership.MembershipPurchaseStatusDialog
                // For a subscription service level update the dialog only dismisses. Any other
                // data context first logs OkClicked and sets a result map whose key and value are
                // the same OK action string.
                if (t.getDataContext() !is MembershipPurchaseStatusDataContext.SubscriptionServiceLevelUpdate) {
                    com.galdenix.common.analytics.globalAnalyticsReporter()
                        .trackEvent(t.createAnalyticsEvent(MembershipStatusAnalytics.OkClicked))
                    t.setDialogResult(
                        mapOf(
                            "MEMBERSHIP_PURCHASE_STATUS_OK_ACTION" to "MEMBERSHIP_PURCHASE_STATUS_OK_ACTION",
                        ),
                    )
                }
                // Dismissal happens in both cases, after any result is set.
                t.dismiss()
            }

            10 -> {
                val t = target as com.galdenix.residential.ui.settings.adapt.AdaptSettingsFragment
                com.galdenix.common.analytics.globalAnalyticsReporter()
                    .trackEvent(AnalyticsEvent.Settings.Adapt.CableNetworkClicked)
                t.getScreenViewModel().navigate(AdaptSettingsDestination.CableNetworkSettings)
            }

            11 -> {
                val t = target as com.galdenix.wifi.ui.isp.IspNetworkUsageSummaryCard
                // Three calls run in order: the view model is told, then the card's own reporter
                // and then the global reporter each record a details click.
                t.getViewModel().onViewUsageClicked()
                t.getAnalyticsReporter().trackEvent(IspUsageAnalytics.Card.DetailsClicked)
                com.galdenix.common.analytics.globalAnalyticsReporter()
                    .trackEvent(AnalyticsEvent.Isp.UsageCard.Clicked(IspUsageCardAction.ViewDetails))

            }
            else -> {
                // Negative types also reach this branch, not only values above 11, and each click
                // creates a new destination instance.
                val t = target as com.galdenix.wifi.ui.settings.deviceforipreservation.DeviceForBrareViaFragment
                val viewModel = t.getScreenViewModel()
                viewModel.navigate(NewBrareViaDestination())

            }
        }
    }
}
