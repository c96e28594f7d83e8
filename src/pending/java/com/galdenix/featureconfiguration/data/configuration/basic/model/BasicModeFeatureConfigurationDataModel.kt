/*
 * Produces the basic mode configuration through the shared feature-configuration base class,
 * handing it the constructor argument and reporting a key whose stored name is
 * subscription_enabled.
 */
package com.galdenix.featureconfiguration.data.configuration.basic.model

import basicmode.BasicModeConfiguration
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import featurekey.FeatureKey
import io.reactivex.a_2

internal data class BasicModeFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<BasicModeConfiguration>(
    capabilityDeterminative
) {

    /**
     * The key is a singleton object, so every instance returns the identical key from
     * getFeatureKey.
     */
    private val enabledKey = SubscriptionEnabledKey

    override fun getFeatureKey(): FeatureKey {
        return enabledKey
    }

    override suspend fun loadConfiguration(): BasicModeConfiguration {
        // The configuration is rebuilt on each call from the inherited capability state and
        // collection.
        return BasicModeConfiguration(
            state = getCapabilityState(),
            collection = getCollection()
        )
    }

    // Key under which this feature's enabled flag is stored
    internal object SubscriptionEnabledKey : FeatureKey("subscription_enabled")
}
