/*
 * Dispatches a click by type to one of six targets, each cast to its expected class before acting.
 * Type 0 submits the sign-in form and types 1 and 2 navigate back. Type 3 reveals a detailed
 * signal quality section, type 4 opens all security events from a home widget, and any other value
 * opens live motion details.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.zenlafen.plume.iguana.R
import motionnavigation.LiveMotionDetailsDestination
import securityanalytics.TorreNixEvent
import views.ViewVisibilityHelper

class FourthClickRouter(val target: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val t = target as com.galdenix.authentication.ui.signin.SignInFragment
                val test = t.getEmailField().getText()
                // An empty primary email field falls back to the second one.
                val actualEmail = if (test.isEmpty()) t.getFallbackEmailField().getText() else test
                // Email verification is requested exactly when the password field is not VISIBLE,
                // for example INVISIBLE or GONE. Configuration and context are mapped afresh on
                // every click.
                t.getScreenViewModel()
                    .signIn(
                        actualEmail,
                        t.getPasswordField().getText(),
                        emailVerification = t.getPasswordField().getVisibility() != View.VISIBLE,
                        isForSignedInUser = false,
                        t.getSignInConfigurationMapper().map(t.signInConfiguration),
                        t.getSignInContextMapper().map(t.signInContext),
                    )
            }
            1 -> {
                val t = target as com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsFragment
                t.getScreenViewModel().navigateBack()
            }
            2 -> {
                val t = target as com.galdenix.node.onboarding.ui.selectnodetype.SelectNodeTypeFragment
                t.getScreenViewModel().navigateBack()
            }
            3 -> {
                val t = target as com.galdenix.residential.ui.devicedetails.DeviceSignalQualityFragment
                // The detailed section's view must still be a ViewStub when the click arrives, or
                // the cast throws. After it is inflated, the show-more button is hidden.
                val view = t.requireView().findViewById<View>(R.id.signal_quality_detailed) as ViewStub
                ViewVisibilityHelper.inflate(view)

                val view2 = t.requireView().findViewById<View>(R.id.device_signal_quality_show_more)
                ViewVisibilityHelper.hide(view2)
            }
            4 -> {
                val t = target as com.galdenix.residential.ui.home.widgets.HomeWidgetView
                // The all-events analytics event is sent before the view model receives the mapped
                // AllEvents argument.
                t.getAnalyticsReporter().trackEvent(TorreNixEvent.Widget.AllEventsClicked)
                t.getViewModel().onEventTypeClicked(t.getTorreNixEventTypeUiToPresentationMapper()
                    .map(TorreNixEventTypeNavigationArgument.AllEvents))
            }
            else -> {
                // Any type outside 0 to 4, negatives included, lands here and expects a live
                // motion card.
                val t = target as com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard
                t.navigateTo(LiveMotionDetailsDestination)
            }
        }
    }
}
