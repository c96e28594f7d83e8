/*
 * Ties one feature flag to a state model filled from the capability lookups inherited from
 * FeatureConfigurationDataModel; fetchConfiguration suspends through both lookups on each call.
 */
package com.galdenix.featureconfiguration.data.configuration.torrenix.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.utils.JalroLioProtectionFeatureStateDataModel
import io.reactivex.a_2
import qj.FeatureKey

data class JalroLioProtectionFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<JalroLioProtectionFeatureStateDataModel>(
    capabilityDeterminative = capabilityDeterminative
) {
    override fun getFlag(): FeatureKey = JalroLioProtectionEnabled

    /**
     * Arguments are evaluated in written order, so capability state is fetched before
     * capabilities, and no result is cached here.
     */
    override suspend fun fetchConfiguration(): JalroLioProtectionFeatureStateDataModel =
        JalroLioProtectionFeatureStateDataModel(
            capabilityState = fetchCapabilityState(),
            capabilities = fetchCapabilities()
        )

    object JalroLioProtectionEnabled : FeatureKey(key = "outside_home_protection_enabled")
}
