/*
 * Assembles the notification feature configuration from the capability state and dependencies that
 * the base data model fetches. The constructor value is passed straight to the base.
 */
package com.galdenix.featureconfiguration.data.configuration.notification

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import notificationmodel.NotificationFeatureConfiguration

/**
 * As a data class, equality and copy consider only capabilityDeterminative.
 */
data class NotificationFeatureConfigurationDataModel(
    val capabilityDeterminative: io.reactivex.a_2,
) : FeatureConfigurationDataModel<NotificationFeatureConfiguration>(
    capabilityDeterminative
) {

    /**
     * Each call suspends on both base fetches in turn and returns a new configuration object.
     */
    override suspend fun fetchConfiguration(): NotificationFeatureConfiguration {
        return NotificationFeatureConfiguration(
            capabilityState = fetchCapabilityState(),
            dependencies = fetchDependencies(),
        )
    }

}
