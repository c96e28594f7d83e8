/*
 * Pairs a capability state with its capabilities, exposing the state as DeviceCapabilityInput.
 */
package app.utils

import feature.Capability
import feature.CapabilityState
import feature.DeviceCapabilityInput

data class TorreNixFeatureStateDataModel(
    override val state: CapabilityState,
    val capabilities: Collection<Capability>
) : DeviceCapabilityInput
