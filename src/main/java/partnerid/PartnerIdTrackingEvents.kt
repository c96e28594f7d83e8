/*
 * Defines the partner id tracker's log events, all under one report tag.
 */
package partnerid

import reporting.TaggedMessage

/** What the partner id tracker logs. */
sealed class PartnerIdTrackingEvents : TaggedMessage() {

    /**
     * Each event inherits this tag unless it overrides it.
     */
    override val reportTag = "PartnerIdTracker"

    data class PartnerIdTracked(val partnerId: String, val prevPartnerId: String) : PartnerIdTrackingEvents() {
        override val message = "partner id $partnerId (was $prevPartnerId)"
    }
}
