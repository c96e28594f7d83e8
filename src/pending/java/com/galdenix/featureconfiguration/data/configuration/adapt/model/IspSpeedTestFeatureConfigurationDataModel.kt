/*
 * Builds an IspSpeedTestFeatureConfiguration from the inherited capability and dependency loads.
 * Unlike the plain models, it replaces both the default capability and the feature key, so the
 * base class works with IspSpeedTestDefaultCapability and IspSpeedTestEnabledKey.
 */
package com.galdenix.featureconfiguration.data.configuration.adapt.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import io.reactivex.a_2
import qj.FeatureKey
import qu.SecurityPolicy
import uy0.DeviceFeatureConfigurable
import vu.IspSpeedTestDefaultCapability
import vu.IspSpeedTestFeatureConfiguration

internal data class IspSpeedTestFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<IspSpeedTestFeatureConfiguration>(capabilityDeterminative),
    DeviceFeatureConfigurable {
    /**
     * Replaces the base class's defaultCapability with the speed-test specific policy object.
     */
    override val defaultCapability: SecurityPolicy = IspSpeedTestDefaultCapability
    /**
     * The type is inferred as the object type, which is still a FeatureKey and so satisfies the
     * override.
     */
    override val featureKey = IspSpeedTestEnabledKey

    /**
     * Capability is loaded first, then dependencies.
     */
    override suspend fun loadConfiguration(): IspSpeedTestFeatureConfiguration {
        return IspSpeedTestFeatureConfiguration(
            capabilityState = loadCapability(),
            dependencies = loadFeatureDependencies()
        )
    }

    /**
     * featureKey reports this string.
     */
    object IspSpeedTestEnabledKey : FeatureKey("isp_speed_test_enabled")
}
