/*
 * Builds a MidaNoFeatureConfiguration from the capability state and capabilities loaded by the
 * base class, and overrides featureKey and determiner with fixed singleton objects.
 */
package com.galdenix.featureconfiguration.data.configuration.priority

import capability.SecurityPolicy
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import feature.FeatureKey
import io.reactivex.a_2
import midano.MidaNoFeatureConfiguration

data class MidaNoFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<MidaNoFeatureConfiguration>(capabilityDeterminative) {

    override suspend fun loadConfiguration() = MidaNoFeatureConfiguration(
        capabilityState = loadCapabilityState(),
        capabilities = loadCapabilities()
    )

    object MidaNoDeterminer : SecurityPolicy

    override val featureKey = MidaNoEnabledKey
    override val determiner = MidaNoDeterminer

    /**
     * The key string is fixed, so every instance of this model reports the same key.
     */
    object MidaNoEnabledKey : FeatureKey("network_priority_enabled")
}
