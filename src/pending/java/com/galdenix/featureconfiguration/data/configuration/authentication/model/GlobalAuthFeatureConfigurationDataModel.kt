/*
 * Supplies the global authentication configuration through the shared feature-configuration base
 * class, which receives the constructor argument. getFeatureKey always returns the same key
 * object, and loadConfiguration pairs the inherited capability state with the inherited
 * collection.
 */
package com.galdenix.featureconfiguration.data.configuration.authentication.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import featurekey.FeatureKey
import globalauth.GlobalAuthConfiguration
import io.reactivex.a_2

internal data class GlobalAuthFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<GlobalAuthConfiguration>(capabilityDeterminative) {

    private val enabledKey = GlobalAuthEnabledKey

    override fun getFeatureKey(): FeatureKey {
        return enabledKey
    }

    override suspend fun loadConfiguration(): GlobalAuthConfiguration {
        // Named arguments are evaluated in the order written, so the suspending state call
        // finishes before the collection call starts.
        return GlobalAuthConfiguration(
            state = getCapabilityState(),
            collection = getCollection()
        )
    }

    // Key under which this feature's enabled flag is stored
    internal object GlobalAuthEnabledKey : FeatureKey("global_auth_enabled")
}
