/*
 * Builds a DeviceFeatureConfiguration on demand from a capability state and status that the
 * FeatureConfigurationDataModel base reads, which receives the same capabilityDeterminative.
 */
package com.galdenix.featureconfiguration.data.configuration.device

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import deviceconfigurable.DeviceFeatureConfigurable
import deviceconfiguration.DeviceFeatureConfiguration
import io.reactivex.a_2

data class DeviceFeatureConfigurationDataModel(
    override val capabilityDeterminative: a_2,
) : FeatureConfigurationDataModel<DeviceFeatureConfiguration>(capabilityDeterminative),
    DeviceFeatureConfigurable {
    override suspend fun fetchConfiguration(): DeviceFeatureConfiguration {
        // Arguments are evaluated left to right, so the state is fetched and awaited before the
        // status fetch starts.
        return DeviceFeatureConfiguration(
            capabilityState = fetchCapabilityState(),
            capabilityStatus = fetchCapabilityStatus()
        )
    }
}
