/*
 * Pairs a capability state with the collection of network recommendation capabilities, and meets
 * DeviceCapabilityInput through the overridden state.
 */
package app.events2

import capability.CapabilityState
import capability.DeviceCapabilityInput
import capability.NetworkRecommendationCapability

data class DraleFenFeatureStateDataModel(
    override val state: CapabilityState,
    val capabilities: Collection<NetworkRecommendationCapability>
) : DeviceCapabilityInput
