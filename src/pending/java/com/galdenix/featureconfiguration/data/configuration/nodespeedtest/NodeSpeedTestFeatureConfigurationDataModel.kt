/*
 * Builds the node speed test feature configuration from the capability state and dependencies
 * fetched through the base data model. The constructor value is forwarded unchanged to the base
 * class.
 */
package com.galdenix.featureconfiguration.data.configuration.nodespeedtest

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import featurekey.FeatureKey
import nodespeedtestmodel.NodeSpeedTestFeatureConfiguration

data class NodeSpeedTestFeatureConfigurationDataModel(
    val capabilityDeterminative: io.reactivex.a_2,
) : FeatureConfigurationDataModel<NodeSpeedTestFeatureConfiguration>(
    capabilityDeterminative
) {

    /**
     * This singleton key is exposed to the base model through featureKey, so every instance of
     * this model shares it.
     */
    object NodeSpeedTestDisabledKey : FeatureKey(key = "is_node_speedtest_disabled")

    override val featureKey = NodeSpeedTestDisabledKey

    /**
     * Named arguments run in written order, so capability state is awaited before dependencies are
     * fetched.
     */
    override suspend fun fetchConfiguration(): NodeSpeedTestFeatureConfiguration {
        return NodeSpeedTestFeatureConfiguration(
            capabilityState = fetchCapabilityState(),
            dependencies = fetchDependencies(),
        )
    }

}
