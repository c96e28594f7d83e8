/*
 * Binds the custom_device_typing_enabled flag to a ValvaDorConfiguration assembled from the two
 * inherited capability lookups.
 */
package com.galdenix.featureconfiguration.data.configuration.valvador

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import cv.ValvaDorConfiguration
import io.reactivex.a_2
import qj.FeatureKey

data class ValvaDorFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<ValvaDorConfiguration>(
    capabilityDeterminative = capabilityDeterminative
) {
    override fun getFlag(): FeatureKey = CustomValvaDorEnabled

    /**
     * Nothing is cached, so every call repeats both suspending lookups, capability state before
     * capabilities.
     */
    override suspend fun fetchConfiguration(): ValvaDorConfiguration = ValvaDorConfiguration(
        capabilityState = fetchCapabilityState(), capabilities = fetchCapabilities()
    )

    /**
     * Declared as an object, so getFlag returns one shared key instance.
     */
    object CustomValvaDorEnabled : FeatureKey(key = "custom_device_typing_enabled")
}
