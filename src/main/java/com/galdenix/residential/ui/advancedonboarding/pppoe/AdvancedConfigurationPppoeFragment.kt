/*
 * Shows the PPPoE login and password settings screen and passes user actions to its view model.
 * Taps on the login and password rows and the app bar action go to the view model. The overridden
 * renderViewState refreshes both subtitles and the action button from each state. The overridden
 * renderDialog turns ChangeEmail and ChangePassword commands into input dialogs whose entered text
 * goes back to the view model. Bluetooth pairing results arriving through the child fragment
 * manager are routed to onBluetoothPairingResult.
 */
package com.galdenix.residential.ui.advancedonboarding.pppoe

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import appbar.ActionAppBarListener as ActionAppBarActionListener
import dialog.WriteAdvancedNodeConfigurationDialogResolver
import com.galdenix.residential.ui.advancedonboarding.advancedsetup.BluetoothPairingLoadingDialog as BluetoothPairingDialogFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialogbuilder.EmailInputDialogBuilder
import dialogbuilder.PasswordInputDialogBuilder
import dialogs.bindEditTextMaterialDialog
import javax.inject.Inject
import kotlin.reflect.KFunction
import destination.DestinationMapper
import nodeconfiguration.WriteAdvancedNodeConfigurationDialogCommand
import pairingresult.handleBluetoothPairingResult
import pppoepresentation.AdvancedConfigurationPppoeDialogCommand
import pppoepresentation.AdvancedConfigurationPppoeViewState
import mapper.AdvancedConfigurationPppoePresentationToUiMapper
import residentialui.R
import presentation.DialogCommand

private const val DIALOG_TAG = "BLUETOOTH_DIALOG_TAG"

@AndroidEntryPoint
class AdvancedConfigurationPppoeFragment : Hilt_AdvancedConfigurationPppoeFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation but not
     * the fragment itself.
     */
    override val viewModel: AdvancedConfigurationPppoeViewModel by viewModels()

    override val layout: Int
        get() = R.layout.fragment_advanced_configuration_pppoe

    /**
     * Results posted on the child fragment manager under this key are handed, as a Bundle, to
     * onBluetoothPairingResult.
     */
    override val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> =
        mapOf("BLUETOOTH_PAIRING_REQUEST_CODE" to ::onBluetoothPairingResult)

    /**
     * These getters call findViewById on each access, and requireView throws IllegalStateException
     * before the view is created or after it is destroyed.
     */
    private val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.advance_configuration_pppoe_action_app_bar)

    private val loginItemView: SettingsItemView
        get() = requireView().findViewById(R.id.advanced_settings_pppoe_login_item_view)

    private val passwordItemView: SettingsItemView
        get() = requireView().findViewById(R.id.advanced_settings_pppoe_password_item_view)

    /**
     * Turns each view state into the subtitle texts and action-button flags applied in
     * renderViewState.
     */
    @Inject
    lateinit var advancedConfigurationPppoePresentationToUiMapper: AdvancedConfigurationPppoePresentationToUiMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var writeAdvancedNodeConfigurationDialogResolver: WriteAdvancedNodeConfigurationDialogResolver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only after the base setup, so the view they look up already
        // exists.
        setupListeners()
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        // The type check comes first, then the two singleton commands; anything unmatched falls
        // through to the base handler.
        when (dialogCommand) {
            is WriteAdvancedNodeConfigurationDialogCommand -> {
                // This fragment is passed as the host for the resolver's dialog.
                writeAdvancedNodeConfigurationDialogResolver.resolve(dialogCommand, this, "")
            }

            AdvancedConfigurationPppoeDialogCommand.ChangeEmail -> {
                renderChangeEmailDialog()
            }

            AdvancedConfigurationPppoeDialogCommand.ChangePassword -> {
                renderChangePasswordDialog()
            }

            else -> {
                super.renderDialog(dialogCommand)
            }
        }
    }

    override fun renderViewState(viewState: AdvancedConfigurationPppoeViewState) {
        // Each render sets all four view properties, so a new state fully replaces what the
        // previous one showed.
        val uiModel = advancedConfigurationPppoePresentationToUiMapper.toUi(viewState)
        loginItemView.setSubtitle(uiModel.loginSubtitle)
        passwordItemView.setSubtitle(uiModel.passwordSubtitle)
        actionAppBar.setActionEnabled(uiModel.isActionEnabled)
        actionAppBar.setActionInLoadingState(uiModel.isActionLoading)
    }

    private fun renderChangeEmailDialog() {
        // The callback receives the text typed into the dialog and forwards it unchanged to
        // onEmailChanged.
        EmailInputDialogBuilder(requireContext()).bindEditTextMaterialDialog(
            R.string.advanced_configuration_change_email_dialog_title,
            R.string.advanced_configuration_change_email_dialog_positive_button,
            R.string.advanced_configuration_change_email_dialog_cancel_button,
            { newEmail: String ->
                viewModel.onEmailChanged(newEmail)
            }
        )
    }

    private fun renderChangePasswordDialog() {
        // Same shape as the email dialog, but the entered text goes to onPasswordChanged.
        PasswordInputDialogBuilder(requireContext()).bindEditTextMaterialDialog(
            R.string.advanced_configuration_change_password_dialog_title,
            R.string.advanced_configuration_change_password_dialog_positive_button,
            R.string.advanced_configuration_change_password_dialog_cancel_button,
            { newPassword: String ->
                viewModel.onPasswordChanged(newPassword)
            }
        )
    }

    private fun setupListeners() {
        // The lambda runs when the app bar action is pressed.
        actionAppBar.setOnActionListener(ActionAppBarActionListener(viewModel) {
            viewModel.onActionClicked()
        })

        loginItemView.setOnClickListener {
            viewModel.onLoginItemClicked()
        }

        passwordItemView.setOnClickListener {
            viewModel.onPasswordItemClicked()
        }
    }

    internal fun onBluetoothPairingResult(bundle: Bundle) {
        // getBoolean yields false when the key is missing, so only an explicit true marks the
        // configuration as applied.
        if (bundle.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED")) {
            viewModel.onConfigurationApplied()
        }
        // Runs for every pairing result, after the view model has been told about any success.
        handleBluetoothPairingResult(bundle)
    }

    private fun showBluetoothPairingDialog() {
        BluetoothPairingDialogFragment.newInstance("BLUETOOTH_PAIRING_REQUEST_CODE")
            .show(childFragmentManager, "BLUETOOTH_DIALOG_TAG")
    }
}
