/*
 * Decides whether LTE is available from the support level and the subscription state, and wraps
 * the answer in LteAvailability.
 */
package app.lte.mapper

import domainmapper.DomainMapper
import ltedata.LteAvailabilityData
import ltedata.LteSupportData
import ltedata.OptionalLteSupport
import ltedata.RequiredLteSupport
import ltedomain.LteAvailability
import ltesubscription.LteSubscriptionState

class LteAvailabilityMapper : DomainMapper<LteAvailabilityData, LteAvailability>() {
    override fun mapInternal(input: LteAvailabilityData): LteAvailability {
        // Unsupported gives false and required gives true. Optional support with an Inactive
        // subscription gives false. This when has no else branch, so every new support kind or
        // subscription state needs a branch here to compile.
        val isLteAvailable = when (input.lteSupport) {
            is LteSupportData.Unsupported -> false
            // Optional support only counts while the subscription is active
            OptionalLteSupport -> when (input.subscriptionState) {
                LteSubscriptionState.Inactive -> false
                LteSubscriptionState.Active -> true
            }
            RequiredLteSupport -> true
        }
        return LteAvailability(isLteAvailable)
    }
}
