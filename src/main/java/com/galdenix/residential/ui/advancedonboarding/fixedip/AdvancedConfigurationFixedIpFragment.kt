/*
 * Shows the five fixed-IP settings rows (static IP, subnet, gateway, primary and secondary DNS)
 * and forwards each row tap, the app bar save action and the edited values coming back from the
 * input screens to the view model. The view model's state flows back through renderViewState,
 * which maps it to display values for the row subtitles and the save action. Dialog commands for
 * writing the node configuration go to an injected resolver. A Bluetooth pairing result from a
 * child fragment is passed on to the view model and then handled generically.
 */
package com.galdenix.residential.ui.advancedonboarding.fixedip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpViewModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpPresentationToUiMapper
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldNavigationArgument
import an.AdvancedConfigurationFixedIpViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KFunction
import pairingresult.handleBluetoothPairingResult
import ok.getResultFromNavArgs
import dialog.WriteAdvancedNodeConfigurationDialogResolver
import destination.DestinationMapper
import rj.DialogCommand
import v00.R
import appbar.ActionAppBarListener as AppBarActionListener
import nodeconfiguration.WriteAdvancedNodeConfigurationDialogCommand

@AndroidEntryPoint
class AdvancedConfigurationFixedIpFragment :
    Hilt_AdvancedConfigurationFixedIpFragment() {

    override val layout = R.layout.fragment_advanced_configuration_fixed_ip
    /**
     * Obtained with viewModels(), so the instance belongs to this fragment's ViewModelStore and is
     * shared by every callback below.
     */
    override val viewModel: AdvancedConfigurationFixedIpViewModel by viewModels()

    @Inject
    lateinit var advancedConfigurationFixedIpPresentationToUiMapper: AdvancedConfigurationFixedIpPresentationToUiMapper

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var writeAdvancedNodeConfigurationDialogResolver: WriteAdvancedNodeConfigurationDialogResolver

    /**
     * Results posted under this request code are routed to onBluetoothPairingResult.
     */
    override val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> = mapOf(
        "BLUETOOTH_PAIRING_REQUEST_CODE" to this::onBluetoothPairingResult
    )

    /**
     * These getters look the view up on every access through requireView(), which throws when no
     * view exists. They are only usable between onViewCreated and the view being destroyed.
     */
    private val staticIpView
        get() = requireView().findViewById<SettingsItemView>(R.id.advanced_settings_static_ip_item_view)

    private val subnetView
        get() = requireView().findViewById<SettingsItemView>(R.id.advanced_settings_subnet_item_view)

    private val gatewayView
        get() = requireView().findViewById<SettingsItemView>(R.id.advanced_settings_gateway_item_view)

    private val primaryDnsView
        get() = requireView().findViewById<SettingsItemView>(R.id.advanced_settings_primary_dns)

    private val secondaryDnsView
        get() = requireView().findViewById<SettingsItemView>(R.id.advanced_settings_secondary_dns)

    private val actionAppBar
        get() = requireView().findViewById<ActionAppBar>(R.id.advance_configuration_fixed_ip_action_app_bar)

    private fun setupListeners() {
        actionAppBar.setOnActionListener(
            AppBarActionListener(viewModel) { viewModel.onSaveActionClicked() }
        )
        // Each row only reports the tap; whatever follows is left to the view model.
        staticIpView.setOnClickListener { viewModel.onStaticIpClicked() }
        subnetView.setOnClickListener { viewModel.onSubnetClicked() }
        gatewayView.setOnClickListener { viewModel.onGatewayClicked() }
        primaryDnsView.setOnClickListener { viewModel.onPrimaryDnsClicked() }
        secondaryDnsView.setOnClickListener { viewModel.onSecondaryDnsClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps run on every view creation, because a recreated view has neither the
        // listeners nor the result callbacks.
        setupListeners()
        getIpResult()
    }

    /**
     * Each field has its own key, so a value returned from the input screen updates only the
     * matching field, such as subnet.
     */
    private fun getIpResult() {
        getResultFromNavArgs<String>(IpFieldNavigationArgument.StaticIpNavigationArgument.fieldKey) {
            viewModel.onStaticIpChanged(it)
        }
        getResultFromNavArgs<String>(IpFieldNavigationArgument.SubnetNavigationArgument.fieldKey) {
            viewModel.onSubnetChanged(it)
        }
        getResultFromNavArgs<String>(IpFieldNavigationArgument.GatewayNavigationArgument.fieldKey) {
            viewModel.onGatewayChanged(it)
        }
        getResultFromNavArgs<String>(IpFieldNavigationArgument.PrimaryDnsNavigationArgument.fieldKey) {
            viewModel.onPrimaryDnsChanged(it)
        }
        getResultFromNavArgs<String>(IpFieldNavigationArgument.SecondaryDnsNavigationArgument.fieldKey) {
            viewModel.onSecondaryDnsChanged(it)
        }
    }

    /**
     * The view model is told about an applied change only when the flag is true. The bundle is
     * passed to the generic handler in either case.
     */
    internal fun onBluetoothPairingResult(bundle: Bundle) {
        if (bundle.getBoolean("CONFIGURATION_SUCCESSFULLY_APPLIED")) {
            viewModel.notifyConfigurationChangeApplied()
        }
        handleBluetoothPairingResult(bundle)
    }

    /**
     * Only the write-configuration dialog is handled here. Every other command falls back to the
     * base implementation.
     */
    override fun renderDialog(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            is WriteAdvancedNodeConfigurationDialogCommand -> writeAdvancedNodeConfigurationDialogResolver.resolve(
                dialogCommand,
                this,
                ""
            )

            else -> super.renderDialog(dialogCommand)
        }
    }

    override fun renderViewState(viewState: AdvancedConfigurationFixedIpViewState) {
        // The mapper turns presentation state into display values. The fragment only copies those
        // values onto the views.
        val displayState = advancedConfigurationFixedIpPresentationToUiMapper.toUi(viewState)
        staticIpView.setSubtitle(displayState.staticIp)
        subnetView.setSubtitle(displayState.subnet)
        gatewayView.setSubtitle(displayState.gateway)
        primaryDnsView.setSubtitle(displayState.primaryDns)
        secondaryDnsView.setSubtitle(displayState.secondaryDns)

        // Both the enabled flag and the loading indicator come from the same display state, so the
        // save action always reflects the latest view model state.
        with(actionAppBar) {
            setActionEnabled(displayState.isSaveActionEnabled)
            setActionInLoadingState(displayState.isProgressBarVisible)
        }
    }

}
