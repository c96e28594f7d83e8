/*
 * Builds an UpsellFeatureConfiguration from the inherited capability loaders, passes the a_2 value
 * to a base class parameterized with DeviceCapabilityInput, and also implements
 * DeviceFeatureConfigurable and UpsellConfigurable.
 */
package com.galdenix.featureconfiguration.data.configuration.upsell

import capability.DeviceCapabilityInput
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import configurable.DeviceFeatureConfigurable
import configurable.UpsellConfigurable
import io.reactivex.a_2
import upsell.UpsellFeatureConfiguration

data class UpsellFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<DeviceCapabilityInput>(capabilityDeterminative),
    DeviceFeatureConfigurable, UpsellConfigurable {
    /**
     * The return type is inferred from this constructor call.
     */
    override suspend fun loadConfiguration() = UpsellFeatureConfiguration(
        capabilityState = loadCapabilityState(),
        capabilities = loadCapabilities()
    )
}
