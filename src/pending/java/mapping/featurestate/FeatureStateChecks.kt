/*
 * Two predicates over CapabilityState: Unknown counts as active along with Active, and every state
 * except Off counts as not off.
 */
package mapping.featurestate

import capability.CapabilityState
import capability.FeatureStates

object FeatureStateChecks {

    fun isActiveState(state: CapabilityState): Boolean {
        return when (state) {
            FeatureStates.Active, FeatureStates.Unknown -> true
            else -> false
        }
    }

    fun isNotOffState(state: CapabilityState): Boolean {
        return state != FeatureStates.Off
    }

}
