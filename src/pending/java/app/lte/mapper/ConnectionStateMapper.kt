/*
 * Reduces a capability state to an LTE connection state. Only the cellular Connected state maps to
 * Connected; every other value, including other features' states, maps to Disconnected.
 */
package app.lte.mapper

import domainmapper.DomainMapper
import featurestate.CapabilityState
import featurestate.FeatureStates
import ltedomain.LteConnectionState

class ConnectionStateMapper : DomainMapper<CapabilityState, LteConnectionState>() {
    override fun mapInternal(input: CapabilityState): LteConnectionState {
        return when (input) {
            FeatureStates.Cellular.Connected -> LteConnectionState.Connected
            else -> LteConnectionState.Disconnected
        }
    }
}
