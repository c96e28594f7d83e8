/*
 * Routes one View click to one of nine screen- or widget-specific handlers, picked by the integer
 * fixed at construction, so one listener class serves many unrelated views. The target is held as
 * Any and cast to its concrete type only inside onClick. A type paired with the wrong target
 * therefore throws ClassCastException when the view is clicked. Most branches forward to a view
 * model, and type 3 invokes a plain function.
 */
package app.listeners2

import android.view.View
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.galdenix.authentication.ui.flexsso.SignInEnterEmailFragment
import com.galdenix.authentication.ui.signup.SignupUserInfoFragment
import com.galdenix.node.onboarding.ui.membershipstart.MembershipStartFragment
import com.galdenix.node.onboarding.ui.waitingformodeminfo.GatewayWaitForModemInfoFragment
import com.galdenix.residential.ui.motion.MotionFragment
import com.galdenix.residential.ui.settings.adapt.widget.AdaptAccessZoneSettingsCardView
import com.galdenix.wifi.presentation.settings.networkmode.NetworkModeEvent
import com.galdenix.wifi.ui.settings.networkmode.NetworkModeFragment
import networkmode.NetworkModeAction

// Shared click listener: [type] selects which handler runs on [target].
class ActionClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> DefaultInAppMessageViewWrapper.c(target as DefaultInAppMessageViewWrapper, view)
            1 -> (target as SignInEnterEmailFragment).let {
                it.viewModel().submitEmail(it.emailInput().text)
            }
            2 -> SignupUserInfoFragment.handleClick(target as SignupUserInfoFragment)
            3 -> (target as () -> Unit).let {
                it.invoke()
            }
            4 -> (target as MembershipStartFragment).let {
                // Converts the onboarding context from the fragment's arguments with its mapper,
                // then passes the mapped value to startMembership.
                val onboardingContext = it.onboardingContextUiToPresentationMapper.map(it.args.onboardingContext)
                it.membershipStartViewModel.startMembership(onboardingContext)
            }
            5 -> (target as GatewayWaitForModemInfoFragment).let {
                it.waitForModemInfoViewModel.navigateBack()
            }
            6 -> (target as MotionFragment).let {
                // Renewal starts only when the current view state allows it; otherwise takeIf
                // yields null and the click does nothing. Inside run, it refers to the fragment
                // again, not to the state.
                it.viewModel().currentViewState()
                    .takeIf { it.canRenewMembership }
                    ?.run {
                        it.membershipRenewalViewModel.onRenewNow()
                    }
            }
            7 -> (target as AdaptAccessZoneSettingsCardView).let {
                // Always selects index 0, no matter which zone is shown.
                it.getViewModel().selectAccessZone(0)
            }
            else -> (target as NetworkModeFragment).let {
                // Any type outside 0 to 7 lands here and sends the primary action event.
                it.viewModel().notify(NetworkModeEvent.ActionClicked(NetworkModeAction.Primary))
            }
        }
    }
}
