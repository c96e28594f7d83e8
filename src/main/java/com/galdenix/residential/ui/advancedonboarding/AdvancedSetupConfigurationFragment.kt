/*
 * Shows the advanced setup menu and forwards every user action on it to
 * AdvancedSetupConfigurationViewModel. Views are looked up on demand in the inflated layout, and
 * listeners are attached in onViewCreated once the view exists. The fixed IP, PPPoE and VLAN rows
 * each call their matching view-model handler, while the app bar gets an ActionAppBarListener
 * built from the same view model.
 */
package com.galdenix.residential.ui.advancedonboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import appbar.ActionAppBarListener
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.settings.widget.SettingsItemView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.AdvancedSetupConfigurationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import destination.DestinationMapper
import resources.R

@AndroidEntryPoint
class AdvancedSetupConfigurationFragment :
    Hilt_AdvancedSetupConfigurationFragment() {

    override val layout: Int = R.layout.fragment_advanced_setup_configuration

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    /**
     * viewModels() scopes the view model to this fragment, so clicks reach the same instance
     * across configuration changes.
     */
    override val viewModel: AdvancedSetupConfigurationViewModel by viewModels()

    /**
     * Each view getter calls requireView() and findViewById on every access, so it throws if used
     * before the view is created or after it is destroyed; nothing is cached across view
     * recreation.
     */
    private val actionAppBar: ActionAppBar
        get() = requireView().findViewById(R.id.advance_configuration_action_app_bar)

    private val fixedIpSetting: SettingsItemView
        get() = requireView().findViewById(R.id.advanced_settings_fixed_ip_item_view)

    private val pppoeSetting: SettingsItemView
        get() = requireView().findViewById(R.id.advanced_settings_pppoe_item_view)

    private val vlanSetting: SettingsItemView
        get() = requireView().findViewById(R.id.advanced_settings_vlan_item_view)

    private fun setupListeners() {
        actionAppBar.setOnActionListener(
            ActionAppBarListener(viewModel)
        )
        fixedIpSetting.setOnClickListener {
            viewModel.onFixedIpClicked()
        }
        pppoeSetting.setOnClickListener {
            viewModel.onPppoeClicked()
        }
        vlanSetting.setOnClickListener {
            viewModel.onVlanClicked()
        }
    }

    /**
     * super runs first and setupListeners second, because the getters need a view that only exists
     * from this callback onward.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
