/*
 * Routes a click to one of five behaviours chosen by type. Each branch casts target to the class
 * it expects, then logs analytics and calls that screen's view model or callback. Type 0 expects
 * the sign-in fragment, 1 the priority traffic summary, 2 the advanced setup screen and 3 the
 * security events graph card. Any other value expects the home widget view. A target of the wrong
 * class for its type throws ClassCastException when the click arrives.
 */
package app.ui

import analyticsevents.ForgotPasswordClickedEvent
import android.view.View
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedSetupConfigurationDestination
import securityanalytics.TorreNixEvent
import trafficanalytics.PriorityTrafficEvent

class FirstClickRouter(val target: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val t = target as com.galdenix.authentication.ui.signin.SignInFragment
                // The forgot-password event goes to the global reporter, not one taken from the
                // fragment, and is sent before the view model is told.
                com.galdenix.common.analytics.globalAnalyticsReporter()
                    .trackEvent(ForgotPasswordClickedEvent)
                t.getScreenViewModel()
                    .onForgotPasswordClicked(
                        t.getCurrentEmail(),
                    )
            }
            1 -> {
                val t = target as com.galdenix.networktraffic.priority.ui.summary.PriorityTrafficSummaryFragment
                t.getAnalyticsReporter()
                    .trackEvent(PriorityTrafficEvent.ToggleClicked)
                t.getViewModel().onToggleClicked()
            }
            2 -> {
                val t = target as com.galdenix.node.onboarding.ui.advancedconfiguration.AdvancedSetupConfigurationFragment
                t.getScreenViewModel()
                    .navigate(AdvancedSetupConfigurationDestination.Pppoe)
            }
            3 -> {
                val t = target as com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard
                // The previous-page callback runs first, and the analytics event is sent only when
                // the card has a graph analytics context.
                t.onPreviousClicked.invoke()
                val it = t.graphAnalyticsContext
                if (it != null) {
                    t.getAnalyticsReporter()
                        .trackEvent(
                            TorreNixEvent.Widget.GraphNavigationClicked(
                                it,
                                TorreNixEvent.Widget.GraphNavigationClicked.Direction.Previous,
                            ),
                        )
                }
            }
            else -> {
                val t = target as com.galdenix.residential.ui.home.widgets.HomeWidgetView
                t.getViewModel().onWidgetClicked()
            }
        }
    }
}
