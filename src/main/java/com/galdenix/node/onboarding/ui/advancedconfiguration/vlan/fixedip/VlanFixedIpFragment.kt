/*
 * Shows and edits a VLAN's fixed-IP settings (address, subnet, gateway and two DNS servers) as one
 * value. onViewCreated sets a baseline from the navigation argument, binds a working copy and
 * connects each row to an inherited editor opener. Each editor's fragment result replaces one
 * field through copy and rebinds. bindVlanFixedIp is the single path that stores the working copy,
 * refreshes the subtitles and decides whether Save is enabled. Save sends the mapped value to the
 * view model and navigates back, and a SubmitVlanFixedIp dialog command is mapped back and
 * published as this screen's fragment result.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.contract.extension.setFragmentResult
import com.galdenix.common.ui.contract.extension.setFragmentResultListener
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionAppBarListener
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.VlanFixedIpViewModel
import com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip.IpFieldNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel
import com.zenlafen.plume.iguana.R
import core.DialogCommand
import core.ViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.onboarding.mapper.IpFieldDestinationMapper
import mapper.VlanFixedIpPresentationToUiMapper
import app.onboarding.mapper.VlanFixedIpUiToPresentationMapper
import navigation.VlanFixedIpFragmentArgs
import vlan.SubmitVlanFixedIp

@AndroidEntryPoint
class VlanFixedIpFragment :
    Hilt_VlanFixedIpFragment<ViewState, DialogCommand>() {

    /**
     * VLAN_FIXED_IP_VALUE is the instance-state bundle key for the working copy, and
     * VLAN_FIXED_IP_RESULT is the fragment-result key under which a submitted value is returned.
     */
    companion object {
        const val INITIAL_ZERO = 0
        private const val VLAN_FIXED_IP_VALUE = "VlanFixedIpValue"
        private const val VLAN_FIXED_IP_RESULT = "VlanFixedIpResult"
    }

    @Inject
    override lateinit var destinationMapper: IpFieldDestinationMapper
    /**
     * Resolved lazily on first access in onViewCreated; a null vlanFixedIp there means there is no
     * existing configuration to start from.
     */
    private val navArgs by navArgs<VlanFixedIpFragmentArgs>()
    override val layoutId: Int = R.layout.fragment_vlan_fixed_ip
    override val viewModel: VlanFixedIpViewModel by viewModels()

    @Inject
    lateinit var vlanFixedIpPresentationToUiMapper: VlanFixedIpPresentationToUiMapper

    @Inject
    lateinit var vlanFixedIpUiToPresentationMapper: VlanFixedIpUiToPresentationMapper

    /**
     * Baseline that the Save check compares against; it must be assigned before the first
     * bindVlanFixedIp call, which reads it, or the lateinit access throws.
     */
    private lateinit var oldVlanFixedIp: VlanFixedIpUiModel
    /**
     * Working copy, null only until the first bind; as a fragment field it outlives the view,
     * which lets the restore in onViewCreated reuse it.
     */
    private var newVlanFixedIp: VlanFixedIpUiModel? = null

    /**
     * Only SubmitVlanFixedIp is handled and any other command is ignored; its presentation
     * configuration is mapped to the UI model and published under VLAN_FIXED_IP_RESULT for the
     * screen that opened this one.
     */
    override fun onDialogCommand(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            is SubmitVlanFixedIp -> {
                setFragmentResult(
                    VLAN_FIXED_IP_RESULT,
                    vlanFixedIpPresentationToUiMapper(dialogCommand.fixedIpConfiguration)
                )
            }
        }
    }

    /**
     * Startup and every editor result both pass through here, so the stored copy, the row
     * subtitles and the Save state are always updated together.
     */
    private fun bindVlanFixedIp(vlanFixedIp: VlanFixedIpUiModel) {
        newVlanFixedIp = vlanFixedIp

        requireView().findViewById<SettingsItemView>(R.id.vlan_ip_item_view).apply {
            setSubtitle(vlanFixedIp.ip)
        }
        requireView().findViewById<SettingsItemView>(R.id.vlan_subnet_item_view).apply {
            setSubtitle(vlanFixedIp.subnet)
        }
        requireView().findViewById<SettingsItemView>(R.id.vlan_gateway_item_view).apply {
            setSubtitle(vlanFixedIp.gateway)
        }
        requireView().findViewById<SettingsItemView>(R.id.vlan_primary_dns).apply {
            setSubtitle(vlanFixedIp.primaryDns)
        }
        requireView().findViewById<SettingsItemView>(R.id.vlan_secondary_dns).apply {
            setSubtitle(vlanFixedIp.secondaryDns)
        }

        // Saving is allowed only for changed values with every required field filled in
        requireView().findViewById<ActionAppBar>(R.id.vlan_fixed_ip_action_app_bar).apply {
            // Example: with an all-blank baseline, a copy with ip, subnet, gateway and primaryDns
            // filled but secondaryDns blank differs and passes, so Save is enabled; if edits
            // restore exactly the baseline values, data-class equality makes them equal and Save
            // is disabled again.
            setActionEnabled(
                if (oldVlanFixedIp == newVlanFixedIp) {
                    false
                } else {
                    newVlanFixedIp != null &&
                        newVlanFixedIp!!.ip.isNotBlank() &&
                        newVlanFixedIp!!.subnet.isNotBlank() &&
                        newVlanFixedIp!!.gateway.isNotBlank() &&
                        newVlanFixedIp!!.primaryDns.isNotBlank()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an argument the baseline is all blank, so the first bind compares equal to it
        // and Save starts disabled.
        oldVlanFixedIp =
            navArgs.vlanFixedIp ?: VlanFixedIpUiModel(
                ip = "",
                subnet = "",
                gateway = "",
                primaryDns = "",
                secondaryDns = "",
            )
        // A value saved in the instance state, or the one edited before this view was recreated
        // (after an address editor), wins over the navigation argument, so unsaved edits survive,
        // while oldVlanFixedIp stays the baseline for enabling Save.
        bindVlanFixedIp(
            vlanFixedIp = savedInstanceState?.getParcelable<VlanFixedIpUiModel>(VLAN_FIXED_IP_VALUE)
                ?: newVlanFixedIp ?: oldVlanFixedIp
        )

        // The negative action is the Save path: it maps the working copy to the presentation
        // model, notifies the view model, then navigates back; the back action submits nothing.
        requireView().findViewById<ActionAppBar>(R.id.vlan_fixed_ip_action_app_bar).apply {
            setOnActionListener(
                ActionAppBarListener(
                    backAction = { backAction() },
                    negativeAction = {
                        val newVlanFixedIp = newVlanFixedIp
                        if (newVlanFixedIp != null) {
                            with(viewModel) {
                                notify(
                                    SubmitVlanFixedIp(
                                        vlanFixedIpUiToPresentationMapper(newVlanFixedIp)
                                    )
                                )
                                navigateBack()
                            }
                        }
                    },
                )
            )
        }

        // bindVlanFixedIp above has already set newVlanFixedIp, so the listeners are attached;
        // each one reads the working copy at click time, so the editor opens with the latest field
        // value rather than the one present at startup.
        if (newVlanFixedIp != null) {
            requireView().findViewById<SettingsItemView>(R.id.vlan_ip_item_view).apply {
                setOnClickListener {
                    newVlanFixedIp?.let { current -> openStaticIpFragment(getIpFieldArgs(current.ip)) }
                }
            }

            requireView().findViewById<SettingsItemView>(R.id.vlan_subnet_item_view).apply {
                setOnClickListener {
                    newVlanFixedIp?.let { current -> openSubnetFragment(getIpFieldArgs(current.subnet)) }
                }
            }

            requireView().findViewById<SettingsItemView>(R.id.vlan_gateway_item_view).apply {
                setOnClickListener {
                    newVlanFixedIp?.let { current -> openGatewayFragment(getIpFieldArgs(current.gateway)) }
                }
            }

            requireView().findViewById<SettingsItemView>(R.id.vlan_primary_dns).apply {
                setOnClickListener {
                    newVlanFixedIp?.let { current ->
                        openPrimaryDnsFragment(getIpFieldArgs(current.primaryDns))
                    }
                }
            }

            requireView().findViewById<SettingsItemView>(R.id.vlan_secondary_dns).apply {
                setOnClickListener {
                    newVlanFixedIp?.let { current ->
                        openSecondaryDnsFragment(getIpFieldArgs(current.secondaryDns))
                    }
                }
            }
        }

        // Each listener copies the current working copy with one field replaced and rebinds it,
        // which also re-runs the Save check; a result arriving while the copy is null is dropped.
        setFragmentResultListener(
            IpFieldNavigationArgument.StaticIpNavigationArgument.RESULT_KEY,
            { ip: String -> newVlanFixedIp?.let { bindVlanFixedIp(it.copy(ip = ip)) } }
        )

        setFragmentResultListener(
            IpFieldNavigationArgument.SubnetNavigationArgument.RESULT_KEY,
            { subnet: String -> newVlanFixedIp?.let { bindVlanFixedIp(it.copy(subnet = subnet)) } }
        )

        setFragmentResultListener(
            IpFieldNavigationArgument.GatewayNavigationArgument.RESULT_KEY,
            { gateway: String -> newVlanFixedIp?.let { bindVlanFixedIp(it.copy(gateway = gateway)) } }
        )

        setFragmentResultListener(
            IpFieldNavigationArgument.PrimaryDnsNavigationArgument.RESULT_KEY,
            { primaryDns: String ->
                newVlanFixedIp?.let { bindVlanFixedIp(it.copy(primaryDns = primaryDns)) }
            }
        )

        setFragmentResultListener(
            IpFieldNavigationArgument.SecondaryDnsNavigationArgument.RESULT_KEY,
            { secondaryDns: String ->
                newVlanFixedIp?.let { bindVlanFixedIp(it.copy(secondaryDns = secondaryDns)) }
            }
        )
    }

    /**
     * Read back in onViewCreated before any other source; nothing is written while the copy is
     * null, so a restore then falls back to the remaining choices.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        newVlanFixedIp?.let { outState.putParcelable(VLAN_FIXED_IP_VALUE, it) }
    }
}
