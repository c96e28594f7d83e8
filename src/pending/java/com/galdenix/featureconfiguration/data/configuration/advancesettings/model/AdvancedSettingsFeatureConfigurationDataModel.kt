/*
 * Builds the advanced settings configuration on top of the shared feature-configuration base
 * class, which receives the constructor argument. getFeatureKey reports a fixed singleton key, and
 * loadConfiguration combines the inherited capability state and collection into one
 * AdvancedSettingsConfiguration.
 */
package com.galdenix.featureconfiguration.data.configuration.advancesettings.model

import advancedsettings.AdvancedSettingsConfiguration
import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import featurekey.FeatureKey
import io.reactivex.a_2

/**
 * As a data class, its equality and hashing depend only on capabilityDeterminative, the sole
 * primary-constructor property.
 */
internal data class AdvancedSettingsFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<AdvancedSettingsConfiguration>(
    capabilityDeterminative
) {

    private val enabledKey = AdvancedSettingsEnabledKey

    override fun getFeatureKey(): FeatureKey {
        return enabledKey
    }

    override suspend fun loadConfiguration(): AdvancedSettingsConfiguration {
        return AdvancedSettingsConfiguration(
            state = getCapabilityState(),
            collection = getCollection()
        )
    }

    // Key under which this feature's enabled flag is stored
    internal object AdvancedSettingsEnabledKey : FeatureKey("advanced_settings_enabled")
}
