/*
 * Shows an IPv4 entry field under an app bar whose action sends the typed address to the view
 * model. When the view is created, setupViews pre-fills the field from the saved address argument,
 * sets the title from the string resource in the arguments, and reports on each edit whether the
 * address is complete. The view model answers through renderViewState, which toggles the app bar
 * action, and through renderDialog, which shows a confirmation dialog for an incorrect address.
 * Both views are looked up through requireView, so they can be used only while the fragment's view
 * exists.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.input.IpV4AddressInputView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel
import advancedconfig.AdvancedConfigurationDialogCommand
import advancedconfig.AdvancedConfigurationViewState
import dagger.hilt.android.AndroidEntryPoint
import node.R
import navigation.DestinationMapper
import ipaddress.FillState
import ipaddress.IpV4Address
import actions.ActionListener
import dialog.ConfirmationDialog
import fragmentresult.FragmentResults

/**
 * Used both as the dialog's request key and as its fragment tag.
 */
private const val IP_ADDRESS_INCORRECT_DIALOG_REQUEST = "IP_ADDRESS_INCORRECT_DIALOG_REQUEST"

@AndroidEntryPoint
class AdvancedConfigurationIpv4InputFragment :
    BaseViewModelFragment<AdvancedConfigurationViewState, AdvancedConfigurationDialogCommand, AdvancedConfigurationIpv4InputViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment instance.
     */
    override val viewModel: AdvancedConfigurationIpv4InputViewModel by viewModels()
    override val layout = R.layout.fragment_advanced_configuration_ipv4_input
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var destinationMapper: DestinationMapper
    /**
     * navArgs() builds the arguments lazily through fromBundle, so a missing required argument
     * throws on first access, not at creation.
     */
    private val navigationArguments: AdvancedConfigurationIpv4InputFragmentArgs by navArgs()
    private val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.ip_address_action_app_bar)
    private val ipV4AddressInputView: IpV4AddressInputView
        get() = requireView().findViewById(R.id.ip_address_input)

    private fun setupViews() {
        actionAppBar.setOnActionListener(
            ActionListener(viewModel) {
                // The address is read from the input view when the action fires, not cached from
                // earlier edits.
                viewModel.submitIpAddress(ipAddress = ipV4AddressInputView.ipAddress.toString())
            }
        )

        if (navigationArguments.savedIpv4Address.isNotEmpty()) {
            ipV4AddressInputView.setupWithIp(IpV4Address(navigationArguments.savedIpv4Address))
        }

        ipV4AddressInputView.setOnIpAddressChangedListener {
            // On each change, only a fill state of Complete counts as filled.
            viewModel.submitFillState(isFilled = ipV4AddressInputView.fillState == FillState.Complete)
        }
        if (navigationArguments.actionBarTitle.actionBarTitle.toString()
                .isNotEmpty()
        ) {
            actionAppBar.setTitle(getString(navigationArguments.actionBarTitle.actionBarTitle))
        }
    }

    override fun renderViewState(viewState: AdvancedConfigurationViewState) {
        actionAppBar.setActionEnabled(viewState.isActionEnabled)
        // When the state carries a non-blank error message, the current address is passed to
        // FragmentResults.set under the key from the ipField argument.
        if (viewState.errorMessage.isBlank().not()) {
            FragmentResults.set(
                this,
                navigationArguments.ipField.fieldKey,
                ipV4AddressInputView.ipAddress.toString()
            )
        }
    }

    override fun renderDialog(dialogCommand: AdvancedConfigurationDialogCommand) {
        when (dialogCommand) {
            is AdvancedConfigurationDialogCommand.IncorrectIp -> showIncorrectIpDialog()
            else -> super.renderDialog(dialogCommand)
        }
    }

    private fun showIncorrectIpDialog() {
        ConfirmationDialog.newInstance(
            requestKey = IP_ADDRESS_INCORRECT_DIALOG_REQUEST,
            message = getString(R.string.ip_address_invalid),
            title = "",
            description = "",
            actionText = getString(R.string.button_action_ok),
            secondaryActionText = ""
        ).show(
            childFragmentManager,
            IP_ADDRESS_INCORRECT_DIALOG_REQUEST
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs here because its view lookups need requireView to succeed.
        setupViews()
    }
}
