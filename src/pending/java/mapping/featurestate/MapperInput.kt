/*
 * Groups the seven capability states that FeatureStatesToDomainMapper reads, one per feature; as a
 * data class it has value equality and copy.
 */
package mapping.featurestate

import capability.CapabilityState

data class MapperInput(
    val accessFeatureState: CapabilityState,
    val guardFeatureState: CapabilityState,
    val senseFeatureState: CapabilityState,
    val notificationFeatureState: CapabilityState,
    val accountFeatureState: CapabilityState,
    val flexFeatureState: CapabilityState,
    val freezeFeatureState: CapabilityState
)
