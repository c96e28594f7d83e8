/*
 * Builds a MonitoringFeatureConfiguration from the inherited capability and dependency loads. It
 * supplies its own default capability and a feature key whose string is app_performance_enabled.
 */
package com.galdenix.featureconfiguration.data.configuration.adapt.model

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import io.reactivex.a_2
import qj.FeatureKey
import qu.SecurityPolicy
import vu.MonitoringFeatureConfiguration

internal data class MonitoringFeatureConfigurationDataModel(
    private val capabilityDeterminative: a_2
) : FeatureConfigurationDataModel<MonitoringFeatureConfiguration>(capabilityDeterminative) {
    /**
     * The nested MonitoringDefaultCapability object below stands in as the base class's default
     * policy.
     */
    override val defaultCapability: SecurityPolicy = MonitoringDefaultCapability
    /**
     * ElroTixEnabledKey is declared below.
     */
    override val featureKey = ElroTixEnabledKey

    override suspend fun loadConfiguration(): MonitoringFeatureConfiguration {
        return MonitoringFeatureConfiguration(
            capabilityState = loadCapability(),
            dependencies = loadFeatureDependencies()
        )
    }

    /**
     * The object name and its key string differ, and only the string is what featureKey carries.
     */
    object ElroTixEnabledKey : FeatureKey("app_performance_enabled")
    /**
     * A bare SecurityPolicy object with no members of its own.
     */
    object MonitoringDefaultCapability : SecurityPolicy
}
