/*
 * Builds an AdaptFeatureConfiguration from the inherited capability and dependency loads. It
 * overrides neither featureKey nor defaultCapability, so both values come from
 * FeatureConfigurationDataModel.
 */
package com.galdenix.featureconfiguration.data.configuration.adapt.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import io.reactivex.a_2
import uy0.DeviceFeatureConfigurable
import vu.AdaptFeatureConfiguration

internal data class AdaptFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) :
    FeatureConfigurationDataModel<AdaptFeatureConfiguration>(capabilityDeterminative), DeviceFeatureConfigurable {
    /**
     * loadCapability finishes before loadFeatureDependencies starts.
     */
    override suspend fun loadConfiguration(): AdaptFeatureConfiguration {
        return AdaptFeatureConfiguration(
            capabilityState = loadCapability(),
            dependencies = loadFeatureDependencies()
        )
    }
}
