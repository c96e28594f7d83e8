/*
 * Builds a TimeoutFeatureConfiguration from the inherited capability loaders, handing the a_2
 * value to the base class.
 */
package com.galdenix.featureconfiguration.data.configuration.timeout

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import io.reactivex.a_2
import timeout.TimeoutFeatureConfiguration

data class TimeoutFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<TimeoutFeatureConfiguration>(capabilityDeterminative) {

    /**
     * Capability state is loaded before capabilities, since Kotlin evaluates arguments in written
     * order.
     */
    override suspend fun loadConfiguration() = TimeoutFeatureConfiguration(
        capabilityState = loadCapabilityState(),
        capabilities = loadCapabilities()
    )
}
