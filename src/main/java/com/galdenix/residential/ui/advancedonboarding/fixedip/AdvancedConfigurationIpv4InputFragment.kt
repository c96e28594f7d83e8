/*
 * Shows a screen for entering one IPv4 address and hands the entered value back to the previous
 * navigation destination. Each time the input changes, the view model is told whether the address
 * is fully filled, and it decides whether the app-bar action is enabled. Pressing the action sends
 * the typed address to the view model. Its answer comes back through the render overrides as a
 * view state or a dialog command. When the view state asks for an action, the address is published
 * as a navigation result under the key taken from the arguments.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.input.IpV4AddressInputView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputFragmentArgs
import dialog.ComprehensiveDialog
import extensions.setNavigationResult
import ip.IpAddressFillState
import ip.IpV4Address
import javax.inject.Inject
import destination.DestinationMapper
import resources.R
import state.AdvancedConfigurationIpv4InputViewState
import state.IpAddressCommand
import appbar.ActionAppBarListener

private const val IP_ADDRESS_INCORRECT_DIALOG_REQUEST = "IP_ADDRESS_INCORRECT_DIALOG_REQUEST"

class AdvancedConfigurationIpv4InputFragment : Hilt_AdvancedConfigurationIpv4InputFragment() {

    override val viewModel: AdvancedConfigurationIpv4InputViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override val layout: Int = R.layout.fragment_advanced_configuration_ipv4_input

    private val navigationArguments: AdvancedConfigurationIpv4InputFragmentArgs by navArgs()
    /**
     * Each access runs findViewById again, and requireView throws when no view exists, so these
     * properties are usable only while the fragment's view is alive.
     */
    private val actionAppBar: ActionAppBar get() = requireView().findViewById(R.id.ip_address_action_app_bar)
    private val ipV4AddressInputView: IpV4AddressInputView get() = requireView().findViewById(R.id.ip_address_input)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Only the incorrect-address command is handled here; every other command falls through to the
     * base class.
     */
    override fun renderDialog(dialogCommand: IpAddressCommand) {
        if (dialogCommand is IpAddressCommand.IncorrectIpAddressDialogCommand) {
            showIncorrectIpDialog()
        } else {
            super.renderDialog(dialogCommand)
        }
    }

    override fun renderViewState(viewState: AdvancedConfigurationIpv4InputViewState) {
        actionAppBar.setActionEnabled(viewState.isNextButtonEnabled)

        // The flag is a string, so any non-blank value such as "go" publishes the address, while
        // "" or "  " leaves only the button state updated.
        if (viewState.isShouldPerformAction.isNotBlank()) {
            // The result key is the fieldKey from the ipField argument, and the value is the text
            // form of the current input.
            setNavigationResult(
                navigationArguments.ipField.fieldKey,
                ipV4AddressInputView.ipAddress.toString()
            )
        }
    }

    private fun setupViews() {
        actionAppBar.setOnActionListener(
            ActionAppBarListener(viewModel) {
                viewModel.onNextButtonClick(ipV4AddressInputView.ipAddress.toString())
            }
        )
        // With the default argument of two quote characters, stripping leaves an empty string and
        // nothing is prefilled; when prefilling, the unstripped argument string is what reaches
        // IpV4Address.
        if (navigationArguments.savedIpv4Address.removeSurrounding("\"").isNotEmpty()) {
            ipV4AddressInputView.setupWithIp(
                ipAddress = IpV4Address(navigationArguments.savedIpv4Address)
            )
        }
        // The title resource id is checked as text, so any id passes
        if (navigationArguments.actionBarTitle.actionBarTitle.toString().isNotEmpty()) {
            val actionBarTitle = getString(navigationArguments.actionBarTitle.actionBarTitle)
            actionAppBar.setTitle(actionBarTitle)
        }
        // Each change reports only whether the fill state is Filled, not the value; the address
        // text is read again when the action is pressed.
        ipV4AddressInputView.addIpAddressChangedListener {
            viewModel.onIpAddressFilled(ipV4AddressInputView.fillState == IpAddressFillState.Filled)
        }
    }

    private fun showIncorrectIpDialog() {
        // Only the negative button gets text, labelled OK; the title and the other two buttons are
        // passed as empty strings, and the request string doubles as the fragment tag.
        ComprehensiveDialog.newInstance(
            requestKey = "IP_ADDRESS_INCORRECT_DIALOG_REQUEST",
            message = getString(R.string.ip_address_invalid),
            title = "",
            positiveButtonText = "",
            negativeButtonText = getString(R.string.button_action_ok),
            neutralButtonText = "",
        ).show(childFragmentManager, "IP_ADDRESS_INCORRECT_DIALOG_REQUEST")
    }

}
