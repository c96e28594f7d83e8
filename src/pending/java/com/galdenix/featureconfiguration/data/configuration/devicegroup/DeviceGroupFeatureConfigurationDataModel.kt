/*
 * Produces a DeviceGroupFeatureConfiguration by asking the FeatureConfigurationDataModel base for
 * the capability state and status tied to capabilityDeterminative.
 */
package com.galdenix.featureconfiguration.data.configuration.devicegroup

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import devicegroupconfiguration.DeviceGroupFeatureConfiguration
import io.reactivex.a_2

data class DeviceGroupFeatureConfigurationDataModel(
    override val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<DeviceGroupFeatureConfiguration>(
    capabilityDeterminative
) {
    override suspend fun fetchConfiguration(): DeviceGroupFeatureConfiguration {
        // State and then status are fetched in sequence, and if either call throws, no
        // configuration is built.
        return DeviceGroupFeatureConfiguration(
            capabilityState = fetchCapabilityState(),
            capabilityStatus = fetchCapabilityStatus()
        )
    }
}
