/*
 * One click listener routes a click to one of several screens or widgets, chosen by the integer
 * action fixed at construction. The target is cast to the type that action expects, so target and
 * action must be paired correctly. The actions cover sign-in, sign-up with password checks, input
 * field handling, traffic summary navigation, setting clicks and node card selection.
 */
package app.ui.click2

import android.view.View
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment
import com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment
import com.galdenix.common.presentation.internal.exception.model.UnsafePasswordPresentationException
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.networktraffic.monitoring.ui.summary.widget.NetworkTrafficMonitoringSummaryCard
import com.galdenix.node.onboarding.ui.monitormodenetworkselection.DorveDexModeNetworksFragment
import com.galdenix.residential.ui.flex.connecteddevices.ConnectedDevicesSettingsView
import com.galdenix.wifi.ui.node.widget.NodeDetailCard
import analytics.TrafficSummaryCardTapped
import navigation.TrafficMonitoringDestination
import nodeaction.NodeCardAction
import nodecommand.NodeCardCommand
import signup.SignupViewState
import password.PasswordSafety

class ViewClickDispatcher(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any action outside 0 to 6 falls to the else branch, which casts the target to
        // NodeDetailCard; a mismatched target makes any cast throw ClassCastException.
        when (action) {
            0 -> DefaultInAppMessageModalViewFactory.a(target as DefaultInAppMessageModalViewFactory, view)
            1 -> {
                val fragment = target as SignInEnterPasswordFragment
                fragment.viewModel().signIn(fragment.passwordInput().text)
            }
            2 -> {
                val fragment = target as SignupWithEmailPasswordFragment
                // An unsafe password blocks sign-up, but the error is raised only when the view
                // state also says Unsafe, so other safety states produce no error.
                if (!fragment.isPasswordSafe()) {
                    val model = fragment.viewModel()
                    // only report the unsafe password while the state still marks it as unsafe
                    if ((model.currentViewState() as SignupViewState).passwordSafety == PasswordSafety.Unsafe) {
                        model.notifyError(UnsafePasswordPresentationException)
                    }
                } else if (fragment.passwordField().validate(true)) {
                    fragment.viewModel().signUp(
                        fragment.signupArgs().email,
                        fragment.signupArgs().token,
                        fragment.passwordField().text,
                        fragment.confirmPasswordField().text
                    )
                }
            }
            3 -> InputFieldView.handleClick(target as InputFieldView)
            4 -> {
                val card = target as NetworkTrafficMonitoringSummaryCard
                card.analyticsReporter.report(TrafficSummaryCardTapped)
                card.viewModel.navigate(TrafficMonitoringDestination)
            }
            5 -> (target as DorveDexModeNetworksFragment).viewModel().onSettingClick()
            6 -> (target as ConnectedDevicesSettingsView).onSettingsClick.invoke()
            else -> (target as NodeDetailCard).cardCommandListener?.handle(NodeCardCommand(NodeCardAction.Selected))
        }
    }
}
