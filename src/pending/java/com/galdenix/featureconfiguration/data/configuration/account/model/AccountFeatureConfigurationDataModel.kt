/*
 * Builds an AccountFeatureConfiguration from the inherited capability and dependency loads, under
 * ManageAccountEnabledKey. The class is also typed as DeviceFeatureConfigurable, and as a data
 * class its equality depends only on the constructor value, which it passes to the base class.
 */
package com.galdenix.featureconfiguration.data.configuration.account.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import io.reactivex.a_2
import qj.FeatureKey
import uu.AccountFeatureConfiguration
import uy0.DeviceFeatureConfigurable

internal data class AccountFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) :
    FeatureConfigurationDataModel<AccountFeatureConfiguration>(capabilityDeterminative), DeviceFeatureConfigurable {
    override val featureKey: FeatureKey = ManageAccountEnabledKey

    /**
     * loadCapability runs to completion before loadFeatureDependencies, because arguments are
     * evaluated in written order.
     */
    override suspend fun loadConfiguration(): AccountFeatureConfiguration {
        return AccountFeatureConfiguration(
            capabilityState = loadCapability(),
            dependencies = loadFeatureDependencies()
        )
    }
    /**
     * Source of the string that featureKey reports.
     */
    object ManageAccountEnabledKey : FeatureKey("manage_account_enabled")
}
