/*
 * Fragment screen for editing a WAN VLAN setting, where taps on the settings row and the app bar
 * action are passed to the view model, which answers with view states and dialog commands.
 * renderViewState maps each state into the app bar's enabled and loading flags and the row's
 * subtitle. renderDialog either hands a write-configuration command to its resolver or opens a
 * text input dialog whose value goes back through setWanVlan. A pairing result from a child
 * fragment may call onDoneClicked before the shared pairing handler runs.
 */
package com.galdenix.residential.ui.advancedonboarding.vlan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import appbar.ActionAppBarListener
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.AdvancedConfigurationVlanViewModel
import nodeconfiguration.WriteAdvancedNodeConfigurationDialogCommand
import dagger.hilt.android.AndroidEntryPoint
import dialog.showInputDialog
import pairingresult.handleBluetoothPairingResult as handlePairingResult
import javax.inject.Inject
import kotlin.reflect.KFunction
import destination.DestinationMapper
import dialog.WriteAdvancedNodeConfigurationDialogResolver
import presentation.DialogCommand
import resources.R
import vlanpresentation.AdvancedConfigurationVlanDialogCommand.WanVlanDialogCommand
import vlanpresentation.AdvancedConfigurationVlanViewState
import vlanui.AdvancedConfigurationVlanPresentationToUiMapper
import vlanui.WanVlanDialog

@AndroidEntryPoint
class AdvancedConfigurationVlanFragment :
    Hilt_AdvancedConfigurationVlanFragment() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var writeAdvancedNodeConfigurationDialogResolver: WriteAdvancedNodeConfigurationDialogResolver

    @Inject
    lateinit var advancedConfigurationVlanPresentationToUiMapper: AdvancedConfigurationVlanPresentationToUiMapper

    override val viewModel: AdvancedConfigurationVlanViewModel by viewModels()
    override val layout = R.layout.fragment_advanced_configuration_vlan
    /**
     * Pairs the child fragment result key with the handler that receives that result's Bundle.
     */
    override val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> = mapOf(
        "BLUETOOTH_PAIRING_REQUEST_CODE" to ::onBluetoothPairingResult
    )

    /**
     * Both getters look the view up on every access through requireView, so they throw if read
     * before the view exists or after it is destroyed.
     */
    private val actionAppBar: ActionAppBar get() = requireView().findViewById(R.id.advance_configuration_vlan_action_app_bar)
    private val wanVlanSettingsView: SettingsItemView get() = requireView().findViewById(R.id.advanced_settings_wan_vlan_view)

    private fun onBluetoothPairingResult(result: Bundle) {
        // getBoolean returns false when the key is absent, so only an explicit success flag
        // completes the flow; the pairing handler below runs either way.
        if (result.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED")) {
            viewModel.onDoneClicked()
        }
        handlePairingResult(result)
    }

    override fun renderViewState(viewState: AdvancedConfigurationVlanViewState) {
        // with lets the mapped UI model's fields be read unqualified in the block below.
        with(advancedConfigurationVlanPresentationToUiMapper.toUi(viewState)) {
            actionAppBar.setActionEnabled(isActionEnabled)
            actionAppBar.setActionInLoadingState(isActionLoading)
            wanVlanSettingsView.subtitle = wanVlanSubtitle
        }
    }

    override fun renderDialog(dialogCommand: DialogCommand) {
        // Any other dialog command type is ignored.
        when (dialogCommand) {
            is WriteAdvancedNodeConfigurationDialogCommand -> writeAdvancedNodeConfigurationDialogResolver.resolve(
                dialogCommand,
                this,
                ""
            )

            WanVlanDialogCommand -> renderWanVlanDialog()

            else -> return
        }
    }

    private fun setupListeners() {
        actionAppBar.setOnActionListener(ActionAppBarListener(viewModel) { viewModel.saveConfiguration() })
        wanVlanSettingsView.setOnClickListener { viewModel.onWanVlanClicked() }
    }

    private fun renderWanVlanDialog() {
        WanVlanDialog(requireContext()).showInputDialog(
            titleId = R.string.advanced_configuration_wan_vlan_dialog_title,
            buttonTextId = R.string.advanced_configuration_wan_vlan_dialog_positive_button,
            cancelButtonTextId = R.string.advanced_configuration_wan_vlan_dialog_cancel_button,
            onClick = { wanVlan: String -> viewModel.setWanVlan(wanVlan = wanVlan) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only after super.onViewCreated, because the view getters they use
        // need the created view.
        setupListeners()
    }
}
