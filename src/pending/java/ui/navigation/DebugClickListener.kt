/*
 * Handles debug and dismissal clicks across several screens, choosing the target's class from an
 * integer actionType. Most codes forward straight to a view model, dialog or view. Code 5 does the
 * most work: it reads every control of DebugConfigurationsFragment and wraps each override in an
 * Enabled or Disabled SettingState. It then maps the resulting UI model to a presentation model
 * and asks the view model to save it. Any code other than 0 through 8 is treated as an
 * UnquarantineActionDialog, and a target of the wrong class makes the cast throw.
 */
package ui.navigation

import android.view.View
import com.galdenix.authentication.ui.resetpassword.ResetPasswordConfirmationFragment
import com.galdenix.authentication.ui.termsandconditions.TermsAndPrivacyWebViewFragment
import com.galdenix.node.onboarding.ui.cellularactivation.CellularActivationFragment
import com.galdenix.node.onboarding.ui.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionFragment
import com.galdenix.outsidehomeprotection.ui.onboarding.JalroLioProtectionBottomSheet
import com.galdenix.residential.ui.debug.DebugConfigurationsFragment
import com.galdenix.residential.ui.torrenix.dialog.GuardEventApprovalDialog
import com.galdenix.residential.ui.location.model.LocationControlModeUiModel
import com.galdenix.residential.ui.dralefen.AddWpa3SsidWithCaveatsDraleFenDialog
import com.galdenix.residential.ui.devicedetails.UpdateDeviceDetailsMetadataView
import com.galdenix.wifi.ui.quarantine.UnquarantineActionDialog
import residential.debug.ResidentialDebugConfigurationUiModel
import app.residential.ResidentialDebugConfigurationPresentationModel
import debugsettings.AutoSignInMode
import debugsettings.SettingState
import ltegateway.RequiredLteNodeGatewayTransitionState
import dralefen.DraleFenAction
import onboarding.OnboardingContext
import outsidehomeprotectionanalytics.JalroLioProtectionAnalyticsEvent

/**
 * Click listener shared by several screens; [actionType] selects the screen that [target] belongs to.
 */
class DebugClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val fragment = target as ResetPasswordConfirmationFragment
                // The address to resend to comes from the fragment's args, not from anything typed
                // on screen.
                fragment.viewModel.onResendEmailClicked(fragment.args.email)
            }
            1 -> (target as TermsAndPrivacyWebViewFragment).viewModel.navigateBack()
            2 -> {
                val fragment = target as CellularActivationFragment
                // The args hold a UI-side onboarding context, which is mapped and cast to
                // OnboardingContext; the destination mapper then turns it into the route passed to
                // navigate.
                val onboardingContext = fragment.onboardingContextUiToPresentationMapper
                    .map(fragment.args.onboardingContext) as OnboardingContext
                val model = fragment.viewModel
                model.navigate(model.onboardingDestinationMapper.map(onboardingContext))
            }
            3 -> {
                val fragment = target as RequiredLteNodeGatewayTransitionFragment
                val onboardingContext = fragment.onboardingContextUiToPresentationMapper
                    .map(fragment.args.onboardingContext) as OnboardingContext
                val model = fragment.viewModel
                // The state becomes InProgress before the next step is requested with the same
                // kind of mapped context that code 2 builds.
                model.updateState(RequiredLteNodeGatewayTransitionState.InProgress)
                model.navigateToNextStep(onboardingContext)
            }
            4 -> {
                val bottomSheet = target as JalroLioProtectionBottomSheet
                val analyticsReporter = bottomSheet.analyticsReporter
                val action = JalroLioProtectionAnalyticsEvent.Onboarding.BottomSheetAction.Action.Dismissed
                // The Dismissed action is reported before the sheet closes.
                analyticsReporter.report(JalroLioProtectionAnalyticsEvent.Onboarding.BottomSheetAction(action))
                bottomSheet.dismiss()
            }
            5 -> {
                val fragment = target as DebugConfigurationsFragment
                // Every control is read up front, so the saved configuration is a single snapshot
                // of the screen at the moment of the click.
                val masterSettingsEnabled = fragment.masterSettingsSwitch.isChecked
                val overrideAccessTokenEnabled = fragment.overrideAccessTokenSwitch.isChecked
                val accessToken = fragment.overrideAccessTokenEditText.text.toString()
                val overrideCloudIdEnabled = fragment.overrideCloudIdEnabledSwitch.isChecked
                // With nothing selected, the cloud id falls back to the literal dogfood.
                val cloudId = fragment.cloudIdSpinner.selectedItem?.toString() ?: "dogfood"
                val overrideLocationControlModeEnabled = fragment.overrideIsLocationControlModeSwitch.isChecked
                // No fallback applies here, so the spinner must have a LocationControlModeUiModel
                // selected or the cast throws.
                val locationControlMode = fragment.locationControlModeSpinner.selectedItem as LocationControlModeUiModel
                val limitedAccessTokenRefreshingEnabled = fragment.limitedAccessTokenRefreshingEnabledSwitch.isChecked
                val upsellBasicServiceLevelEnabled = fragment.upsellBasicServiceLevelEnabled.isChecked
                val torreNixEventsEnabled = fragment.torreNixEventsEnabled.isChecked
                val jalroLioProtectionEnabled = fragment.jalroLioProtectionEnabled.isChecked
                val fakeAutoIpEnabled = fragment.fakeAutoIpEnabled.isChecked
                val username = fragment.usernameEditText.text.toString()
                val password = fragment.passwordEditText.text.toString()
                val autoSignInMode = AutoSignInMode(username, password)
                // The raw token is written to shared preferences only when its override switch is
                // on, and apply() queues that write asynchronously.
                if (overrideAccessTokenEnabled) {
                    fragment.sharedPreferences.edit().putString("access_token", accessToken).apply()
                }
                // Each SettingState keeps its value even when Disabled, so a switched-off override
                // still carries the current entry; for example, an unchecked switch with a chosen
                // id gives Disabled holding that id.
                val cloudIdState =
                    if (overrideCloudIdEnabled) SettingState.Enabled(cloudId) else SettingState.Disabled(cloudId)
                val locationControlModeState =
                    if (overrideLocationControlModeEnabled) SettingState.Enabled(locationControlMode)
                    else SettingState.Disabled(locationControlMode)
                val accessTokenState =
                    if (overrideAccessTokenEnabled) SettingState.Enabled(accessToken) else SettingState.Disabled(accessToken)
                // Auto sign-in is marked Enabled by the fakeAutoIpEnabled switch, and the username
                // and password are wrapped either way.
                val autoSignInModeState =
                    if (fakeAutoIpEnabled) SettingState.Enabled(autoSignInMode) else SettingState.Disabled(autoSignInMode)
                // Arguments are positional, so their order must match the
                // ResidentialDebugConfigurationUiModel constructor; fakeAutoIpEnabled enters only
                // through autoSignInModeState.
                val uiModel = ResidentialDebugConfigurationUiModel(
                    masterSettingsEnabled,
                    cloudIdState,
                    accessTokenState,
                    locationControlModeState,
                    limitedAccessTokenRefreshingEnabled,
                    upsellBasicServiceLevelEnabled,
                    torreNixEventsEnabled,
                    jalroLioProtectionEnabled,
                    autoSignInModeState
                )
                // The mapper's result is cast to the presentation model type before it is handed
                // to saveConfiguration.
                val presentationModel = fragment.residentialDebugConfigurationUiToPresentationMapper
                    .map(uiModel) as ResidentialDebugConfigurationPresentationModel
                fragment.viewModel.saveConfiguration(presentationModel)
            }
            // Codes 6 to 8 each make a single call: dismiss the dialog, send a DraleFen Dismiss
            // action, or start editing the view.
            6 -> (target as GuardEventApprovalDialog).dismiss()
            7 -> (target as AddWpa3SsidWithCaveatsDraleFenDialog).viewModel.onAction(DraleFenAction.Dismiss)
            8 -> (target as UpdateDeviceDetailsMetadataView).startEditing()
            else -> {
                val dialog = target as UnquarantineActionDialog
                // The MAC address and type from the dialog's args are sent under the keys device
                // mac address and type, and only then is the dialog dismissed.
                dialog.sendResult(mapOf("device mac address" to dialog.args.macAddress, "type" to dialog.args.type))
                dialog.dismiss()
            }
        }
    }

}
