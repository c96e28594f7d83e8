/*
 * Runs one of nine actions on a view click, chosen by eventId. Ids 0 through 7 each expect a
 * specific target type, and any other id expects a create-password fragment. Targets range from
 * fragments to a bare input field, a card, an action sheet and a plain () -> Unit function. Each
 * is cast before use, so a mismatched target throws ClassCastException when clicked. Actions cover
 * going back, invoking a target's callback, submitting credentials, continuing onboarding,
 * returning a result from an action sheet, and, after validation, navigating to update the primary
 * network.
 */
package ui.click

import android.os.Bundle
import android.view.View
import com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment
import com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.monitormodenetworkselection.DorveDexModeNetworksFragment
import com.galdenix.node.onboarding.ui.waitingforsuperpod.WaitingForSuperPodFragment
import com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.CreatePrimaryPasswordViewModel
import com.galdenix.residential.ui.blockeddevices.BlockedDevicesActionSheet
import com.galdenix.residential.ui.flex.connecteddevices.ConnectedDevicesCard
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.CreatePrimaryWifiPasswordFragment
import onboardingarguments.WaitingForSuperPodArguments
import primarynetworknavigation.CreatePrimaryPasswordDestination

/** Click listener shared by several screens; [eventId] selects the action run on [target]. */
public class NavigationClickListener(public val target: Any, public val eventId: Int) :
        View.OnClickListener {
    override fun onClick(view: View) {
        when(eventId) {
            0 -> {
                val fragment = target as SignInEnterPasswordFragment
                fragment.viewModel.navigateBack()
            }
            1 -> {
                val fragment = target as SignupWithEmailPasswordFragment
                fragment.viewModel.navigateBack()
            }
            2 -> {
                val inputField = target as InputFieldView
                inputField.onEndIconClicked.invoke()
            }
            3 -> {
                // Here target is the action itself rather than a screen, so the listener simply
                // calls it.
                val actionListener = target as() -> Unit
                actionListener.invoke()
            }
            4 -> {
                val fragment = target as DorveDexModeNetworksFragment
                val ssid = fragment.ssidInputField.text
                val password = fragment.passwordInputField.text
                fragment.viewModel.submitCredentials(
                ssid,
                password
                )
            }
            5 -> {
                val fragment = target as WaitingForSuperPodFragment
                // The onboarding context from the navigation arguments is mapped to its
                // presentation form before continueOnboarding receives it.
                val onboardingContext = fragment.onboardingContextUiToPresentationMapper.toPresentation(
                (fragment.navigationArgumentsLazy.value as WaitingForSuperPodArguments).onboardingContext
                )
                fragment.viewModel.continueOnboarding(
                onboardingContext
                )
            }
            6 -> {
                val fragment = target as BlockedDevicesActionSheet
                // The result, an empty Bundle created with initial capacity 0, is sent before the
                // sheet is dismissed.
                fragment.sendResult(Bundle(0))
                fragment.dismiss()
            }
            7 -> {
                val fragment = target as ConnectedDevicesCard
                fragment.onCardClicked.invoke()
            }
            else -> {
                val fragment = target as CreatePrimaryWifiPasswordFragment
                val inputField = fragment.passwordInputField
                // An invalid password ends the click with no effect; otherwise the typed password
                // goes out together with both wifi names from the navigation arguments.
                if(inputField.validate(true)) {
                    val model = fragment.viewModelLazy.value as CreatePrimaryPasswordViewModel
                    val text = fragment.passwordInputField.text
                    val oldWifiName = fragment.navigationArguments.oldWifiName
                    val newWifiName = fragment.navigationArguments.newWifiName
                    // The argument order is password, new name, old name, the reverse of the order
                    // the names are read above.
                    model.navigate(
                    CreatePrimaryPasswordDestination.UpdatePrimaryNetwork(
                    text,
                    newWifiName,
                    oldWifiName
                    )
                    )
                }
            }
        }
    }
}
