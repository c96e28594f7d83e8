/*
 * Routes clicks from several screens through one View.OnClickListener. The integer kind picks a
 * branch, which casts target to the expected fragment or card and calls its view model or
 * listener. Kinds 0 to 5 are fixed screen actions. Any other kind treats target as a no-argument
 * function and invokes it. Each kind must be paired with a matching target type, because a
 * mismatch only shows up as a ClassCastException when the view is clicked.
 */
package app.ui.listeners4

import android.view.View
import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.ui.advancedsetupsupport.AdvancedSetupSupportFragment
import com.galdenix.node.onboarding.ui.optionalgatewaytransition.OptionalLteNodeGatewayTransitionFragment
import com.galdenix.node.onboarding.ui.wanipwifisetup.WanIpWifiSetupFragment
import com.galdenix.residential.ui.location.view.LocationsFragment
import com.galdenix.residential.ui.motion.summary.MotionDetectionDevicesSummaryCard
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NameSecondaryWifiFragment
import com.zenlafen.plume.iguana.R
import locations.presentation.PresentationDestinations
import motion.summary.CardEvent
import navigation.presentation.GlobalDestination

// Shared click listener: [kind] selects which screen action runs on [target].
class ClickActionListener<T : Any>(
    private val target: T,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Opens the URL stored as the tag of the support link view.
            0 -> {
                val fragment = target as AdvancedSetupSupportFragment
                val viewModel = fragment.viewModel
                val url = fragment.supportLinkView.tag.toString()
                viewModel.navigate(GlobalDestination.OpenUrlDestination(url))
            }
            // Converts the onboarding context from the fragment's navigation arguments into the
            // presentation model before continuing.
            1 -> {
                val fragment = target as OptionalLteNodeGatewayTransitionFragment
                val onboardingContext = fragment.onboardingContextUiToPresentationMapper
                    .map(fragment.args.onboardingContext)
                fragment.viewModel.onContinue(onboardingContext)
            }
            // The name is validated before the password, and the form is submitted only when both
            // pass; a failing name skips password validation entirely.
            2 -> {
                val fragment = target as WanIpWifiSetupFragment
                val wifiNameInput: InputFieldView =
                    fragment.requireView().findViewById(R.id.wan_ip_wifi_setup_input_wifi_name)
                if (wifiNameInput.validate(true)) {
                    val wifiPasswordInput: InputFieldView =
                        fragment.requireView().findViewById(R.id.wan_ip_wifi_setup_input_wifi_password)
                    if (wifiPasswordInput.validate(true)) {
                        val viewModel = fragment.viewModel
                        // The views are looked up again by id to read their current text.
                        val nameInput: InputFieldView =
                            fragment.requireView().findViewById(R.id.wan_ip_wifi_setup_input_wifi_name)
                        val wifiName = nameInput.text
                        val passwordInput: InputFieldView =
                            fragment.requireView().findViewById(R.id.wan_ip_wifi_setup_input_wifi_password)
                        viewModel.onSubmit(wifiName, passwordInput.text)
                    }
                }
            }
            // Navigates to the locations destination.
            3 -> {
                val fragment = target as LocationsFragment
                fragment.viewModel.navigate(PresentationDestinations.LocationsDestination)
            }
            // Sends the single CardEvent object to the card's listener.
            4 -> {
                val card: BaseCardView = target as MotionDetectionDevicesSummaryCard
                card.cardEventListener.onEvent(CardEvent)
            }
            // Loading is shown only after the save request is issued, and only when the name is
            // valid.
            5 -> {
                val fragment = target as NameSecondaryWifiFragment
                if (fragment.wifiNameInput.validate(true)) {
                    fragment.viewModel.onSaveClicked(
                        fragment.args.locationId,
                        fragment.args.networkId,
                        fragment.wifiNameInput.text
                    )
                    fragment.showLoading(true)
                }
            }
            else -> (target as () -> Unit).invoke()
        }
    }
}
