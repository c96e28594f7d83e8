/*
 * Builds an AccessFeatureConfiguration from the inherited capability and dependency loads, and
 * reports HomepassEnabledKey as its feature key; the constructor value is passed on to the base
 * class.
 */
package com.galdenix.featureconfiguration.data.configuration.access.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import io.reactivex.a_2
import qj.FeatureKey
import tu.AccessFeatureConfiguration

internal data class AccessFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) :
    FeatureConfigurationDataModel<AccessFeatureConfiguration>(capabilityDeterminative) {
    override val featureKey: FeatureKey = HomepassEnabledKey

    /**
     * Arguments are evaluated in order, so loadCapability finishes suspending before
     * loadFeatureDependencies starts.
     */
    override suspend fun loadConfiguration(): AccessFeatureConfiguration {
        return AccessFeatureConfiguration(
            capabilityState = loadCapability(),
            dependencies = loadFeatureDependencies()
        )
    }

    /**
     * featureKey above exposes this string.
     */
    object HomepassEnabledKey : FeatureKey("homepass_enabled")
}
