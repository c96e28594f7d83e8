/*
 * Binds the ai_security_enabled flag to a TorreNixFeatureStateDataModel built from the inherited
 * capability lookups, and replaces the base class's security policy with PhoneDialer.
 */
package com.galdenix.featureconfiguration.data.configuration.torrenix.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.utils.TorreNixFeatureStateDataModel
import app.utils.PhoneDialer
import io.reactivex.a_2
import qj.FeatureKey
import qu.SecurityPolicy

data class TorreNixFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<TorreNixFeatureStateDataModel>(
    capabilityDeterminative = capabilityDeterminative
) {
    override fun getFlag(): FeatureKey = AiSecurityEnabled

    override fun getSecurityPolicy(): SecurityPolicy = PhoneDialer

    /**
     * Each call rebuilds the model, fetching capability state first and capabilities second, since
     * Kotlin evaluates named arguments in the order they are written.
     */
    override suspend fun fetchConfiguration(): TorreNixFeatureStateDataModel =
        TorreNixFeatureStateDataModel(
            capabilityState = fetchCapabilityState(),
            capabilities = fetchCapabilities()
        )

    object AiSecurityEnabled : FeatureKey(key = "ai_security_enabled")
}
