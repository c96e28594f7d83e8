/*
 * Provides the navigation actions that leave the advanced setup screen, with one factory per
 * destination: fixed IP, PPPoE, VLAN and success.
 */
package com.galdenix.residential.ui.advancedonboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import resources.R

/**
 * The private constructor keeps callers on the companion factories. Each factory returns an
 * ActionOnlyNavDirections that carries just the action id and no arguments.
 */
class AdvancedSetupConfigurationFragmentDirections private constructor() {
  companion object {
    fun actionAdvancedSetupConfigurationToAdvancedConfigurationFixedIp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_advancedSetupConfiguration_to_advancedConfigurationFixedIp)

    fun actionAdvancedSetupConfigurationToAdvancedConfigurationPppoe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_advancedSetupConfiguration_to_advancedConfigurationPppoe)

    fun actionAdvancedSetupConfigurationToAdvancedConfigurationVlan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_advancedSetupConfiguration_to_advancedConfigurationVlan)

    fun actionAdvancedConfigurationToSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_advancedConfiguration_to_success)
  }
}
