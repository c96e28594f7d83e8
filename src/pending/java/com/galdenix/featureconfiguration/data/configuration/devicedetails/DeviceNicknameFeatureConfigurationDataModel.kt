/*
 * Produces a DeviceNicknameFeatureConfiguration from the capability state and status that the
 * FeatureConfigurationDataModel base reads via capabilityDeterminative, and also implements
 * DeviceFeatureConfigurable.
 */
package com.galdenix.featureconfiguration.data.configuration.devicedetails

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import deviceconfigurable.DeviceFeatureConfigurable
import devicedetailsconfiguration.DeviceNicknameFeatureConfiguration
import io.reactivex.a_2

/**
 * Because this is a data class, equality and hashCode depend only on capabilityDeterminative.
 */
data class DeviceNicknameFeatureConfigurationDataModel(
    override val capabilityDeterminative: a_2,
) : FeatureConfigurationDataModel<DeviceNicknameFeatureConfiguration>(capabilityDeterminative),
    DeviceFeatureConfigurable {
    override suspend fun fetchConfiguration(): DeviceNicknameFeatureConfiguration {
        return DeviceNicknameFeatureConfiguration(
            capabilityState = fetchCapabilityState(),
            capabilityStatus = fetchCapabilityStatus()
        )
    }
}
