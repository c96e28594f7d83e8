/*
 * Produces a DeviceRoomAssignmentFeatureConfiguration from the capability state and status read
 * through the FeatureConfigurationDataModel base; unlike the nickname model, it does not implement
 * DeviceFeatureConfigurable.
 */
package com.galdenix.featureconfiguration.data.configuration.devicedetails

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import devicedetailsconfiguration.DeviceRoomAssignmentFeatureConfiguration
import io.reactivex.a_2

data class DeviceRoomAssignmentFeatureConfigurationDataModel(
    override val capabilityDeterminative: a_2,
) : FeatureConfigurationDataModel<DeviceRoomAssignmentFeatureConfiguration>(capabilityDeterminative) {
    /**
     * Each call builds a new configuration, and nothing here caches the result.
     */
    override suspend fun fetchConfiguration(): DeviceRoomAssignmentFeatureConfiguration {
        return DeviceRoomAssignmentFeatureConfiguration(
            capabilityState = fetchCapabilityState(),
            capabilityStatus = fetchCapabilityStatus()
        )
    }
}
