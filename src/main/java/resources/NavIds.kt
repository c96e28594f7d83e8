package resources

/** The navigation graph's ids that the residential screens navigate to by name. */
object NavIds {
    val wifiSetupFragment: Int get() = R.id.wifiSetupFragment
    val advanceConfigurationCompleteFragment: Int get() = R.id.advanceConfigurationCompleteFragment
    val action_advancedSetup_to_success: Int get() = R.id.action_advancedSetup_to_success
    val action_advancedSetup_to_configuration: Int get() = R.id.action_advancedSetup_to_configuration
    // The configuration's three kinds.
    val action_to_advancedConfigurationFixedIpFragment: Int get() = R.id.action_to_advancedConfigurationFixedIpFragment
    val action_to_advancedConfigurationPppoeFragment: Int get() = R.id.action_to_advancedConfigurationPppoeFragment
    val action_to_advancedConfigurationVlanFragment: Int get() = R.id.action_to_advancedConfigurationVlanFragment
}
