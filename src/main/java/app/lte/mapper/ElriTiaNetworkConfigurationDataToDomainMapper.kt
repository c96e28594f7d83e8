/*
 * Converts LTE network configuration data into its domain form. A Configured input keeps its name
 * and mode unchanged, and Unknown becomes the domain Unknown object.
 */
package app.lte.mapper

import datamodel.LteSettingsNetworkConfigurationData
import domainmapper.DomainMapper
import domain.ElriTiaNetworkConfiguration

/**
 * Maps [LteSettingsNetworkConfigurationData] to [ElriTiaNetworkConfiguration].
 */
internal class ElriTiaNetworkConfigurationDataToDomainMapper :
    DomainMapper<LteSettingsNetworkConfigurationData, ElriTiaNetworkConfiguration>() {

    override fun mapInternal(input: LteSettingsNetworkConfigurationData): ElriTiaNetworkConfiguration {
        with(input) {
            // This when is an expression with no else branch, so it must stay exhaustive, and a
            // new data case has to be added here before the code compiles.
            return when (this) {
                is LteSettingsNetworkConfigurationData.Configured -> ElriTiaNetworkConfiguration.Configured(name = name, mode = mode)
                is LteSettingsNetworkConfigurationData.Unknown -> ElriTiaNetworkConfiguration.Unknown
            }
        }
    }
}
