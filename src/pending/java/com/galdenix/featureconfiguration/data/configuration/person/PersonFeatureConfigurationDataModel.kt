/*
 * Assembles the people feature configuration from the capability state and dependencies fetched by
 * the base model, and identifies itself to the base model with the people key.
 */
package com.galdenix.featureconfiguration.data.configuration.person

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import featurekey.FeatureKey
import personmodel.PersonFeatureConfiguration

data class PersonFeatureConfigurationDataModel(
    val capabilityDeterminative: io.reactivex.a_2,
) : FeatureConfigurationDataModel<PersonFeatureConfiguration>(
    capabilityDeterminative
) {

    /**
     * This is a stateless singleton, so all instances share one key object.
     */
    object PeopleFeatureEnabledKey : FeatureKey(key = "people_feature_enabled")

    override val featureKey = PeopleFeatureEnabledKey

    /**
     * Capability state is fetched first, then dependencies, and both go into a new configuration
     * on every call.
     */
    override suspend fun fetchConfiguration(): PersonFeatureConfiguration {
        return PersonFeatureConfiguration(
            capabilityState = fetchCapabilityState(),
            dependencies = fetchDependencies(),
        )
    }

}
