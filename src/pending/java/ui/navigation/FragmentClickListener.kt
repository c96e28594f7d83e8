/*
 * Routes a click to one of nine handlers chosen by kind, casting target to the type that branch
 * expects, such as a fragment, bottom sheet or card view. Kind values 0 to 7 each pick a specific
 * type, and any other value, including negatives, falls through to the AddEditTelroRaFragment
 * branch. A kind that does not match target's real type fails with ClassCastException only when
 * the click happens, so whoever builds the listener must pair the two correctly. Each branch reads
 * state from the target and forwards it to a view model, listener or analytics reporter.
 */
package ui.navigation

import android.view.View
import com.zenlafen.plume.presentation.onboarding.resetPassword.ResetPasswordFragment
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.node.onboarding.presentation.selectnodeprovider.SelectNodeSetUpProviderViewModel
import com.galdenix.node.onboarding.ui.gatewayclaiming.widget.GatewayPathSelectionView
import com.galdenix.node.onboarding.ui.selectnodeprovider.SelectNodeSetUpProviderFragment
import com.galdenix.outsidehomeprotection.ui.onboarding.JalroLioProtectionSetupErrorBottomSheet
import com.galdenix.residential.presentation.dralefen.CreateSecondaryNetworkViewModel
import com.galdenix.residential.ui.device.DeviceInternetSpeedFragment
import com.galdenix.residential.ui.dralefen.CreateSecondaryNetworkFragment
import com.galdenix.residential.ui.persondetails.widget.PrimaryDeviceInfoView
import com.galdenix.wifi.ui.devicedetails.deviceinfo.DeviceInfoCardView
import com.galdenix.wifi.ui.internetspeed.DeviceDetailsInternetSpeedCardView
import com.galdenix.wifi.ui.settings.addeditportassignment.AddEditTelroRaFragment
import com.zenlafen.plume.iguana.R
import deviceanalytics.DeviceInfoAnalyticsEvent
import outsidehomeprotection.JalroLioProtectionEvent
import telrora.TelroRaViewState
import app.telrora.destination.SelectNetworkProtocolDestination
import selectnodeprovider.PathSelectionDestination

/**
 * Shared click listener; [kind] selects which screen or widget [target] is and what the click does.
 */
class FragmentClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * The view argument is ignored; every branch acts on target instead.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Passes the email field's current text straight to the view model; no validation
            // happens here.
            0 -> {
                val fragment = target as ResetPasswordFragment
                fragment.viewModel.onResetPasswordClicked(fragment.emailInput.text)
            }
            1 -> {
                val fragment = target as SelectNodeSetUpProviderFragment
                val model: SelectNodeSetUpProviderViewModel = fragment.viewModel
                // The gateway path wins when both views report Selected; if neither does, the
                // click throws instead of navigating.
                val destination = if (fragment.gatewayPathSelectionView.pathSelectionState is GatewayPathSelectionView.PathSelectionState.Selected) {
                    PathSelectionDestination.GatewayPath
                } else {
                    if (fragment.alternativePathSelectionView.pathSelectionState !is GatewayPathSelectionView.PathSelectionState.Selected) {
                        throw IllegalStateException("Invalid Selection State")
                    }
                    PathSelectionDestination.AlternativePath
                }
                model.onPathSelected(destination)
            }
            2 -> {
                val bottomSheet = target as JalroLioProtectionSetupErrorBottomSheet
                // Dismissal is recorded in analytics before close() runs.
                bottomSheet.analyticsReporter.trackEvent(JalroLioProtectionEvent.SetupError.Dismissed)
                bottomSheet.close()
            }
            3 -> {
                val fragment = target as DeviceInternetSpeedFragment
                // The button shows a preparing message and drops its listener before the test
                // starts, so further taps cannot start a second test.
                fragment.speedTestButton.setText(fragment.getString(R.string.device_internet_speed_test_preparing_to_check_wifi_speed))
                fragment.speedTestButton.setOnClickListener(null)
                fragment.viewModel.startSpeedTest()
            }
            4 -> {
                val fragment = target as CreateSecondaryNetworkFragment
                // Both fields are validated (showing errors) before the network is created
                val isInputValid = fragment.requireView()
                    .findViewById<InputFieldView>(R.id.create_secondary_network_wifi_name_input).validate(true) &&
                    fragment.requireView()
                        .findViewById<InputFieldView>(R.id.name_secondary_network_wifi_password_input).validate(true)
                // Because isInputValid uses &&, the password field is validated, and shows its
                // error, only after the name field passes.
                if (isInputValid) {
                    // The view model comes from the fragment's lazy delegate and is created on
                    // first access if it does not exist yet.
                    val viewModel: CreateSecondaryNetworkViewModel = fragment.viewModelLazy.value
                    viewModel.createNetwork(
                        fragment.requireView()
                            .findViewById<InputFieldView>(R.id.create_secondary_network_wifi_name_input).text,
                        fragment.requireView()
                            .findViewById<InputFieldView>(R.id.name_secondary_network_wifi_password_input).text
                    )
                }
            }
            5 -> {
                val infoView = target as PrimaryDeviceInfoView
                // The listener is notified before the ViewDetails analytics event is sent.
                infoView.primaryDeviceInfoCardActionListener.onPrimaryDeviceInfoClicked()
                infoView.analyticsReporter.trackEvent(
                    DeviceInfoAnalyticsEvent.PrimaryDevice.ActionClicked(
                        DeviceInfoAnalyticsEvent.PrimaryDevice.ActionClicked.Action.ViewDetails
                    )
                )
            }
            // Kinds 6 and 7 only forward the click to the card's own callback, with no analytics.
            6 -> (target as DeviceInfoCardView)
                .cardActionListener.onCardClicked()
            7 -> (target as DeviceDetailsInternetSpeedCardView)
                .onCardClick.invoke()
            else -> {
                val fragment = target as AddEditTelroRaFragment
                // The navigation destination is built from the protocol held in the model's
                // current view state.
                val model = fragment.viewModel
                // currentViewState() must be a TelroRaViewState here, or the cast throws.
                model.navigate(
                    SelectNetworkProtocolDestination((model.currentViewState() as TelroRaViewState).protocol)
                )
            }
        }
    }
}
