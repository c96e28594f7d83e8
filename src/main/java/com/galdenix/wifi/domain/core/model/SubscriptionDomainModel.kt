/*
 * Immutable subscription record except status, which callers may reassign in place.
 */
package com.galdenix.wifi.domain.core.model

/**
 * Because this is a data class, reassigning status also changes equals and hashCode.
 */
data class SubscriptionDomainModel(
    val keyLocationId: String,
    var status: Status,
    val term: Int,
    val effectiveAt: Long,
    val expiresAt: Long,
    val ratePlanChargeId: String
) {
    enum class Status {
        MEMBERSHIP,
        MUST_PURCHASE,
        GRANDFATHERED,
        LIFETIME,
        BASIC,
        MONTHLY
    }

    /**
     * Reference values for term: 12 for annual, 1 for monthly.
     */
    companion object {
        const val ANNUAL_TERM = 12
        const val MONTHLY_TERM = 1
    }
}
