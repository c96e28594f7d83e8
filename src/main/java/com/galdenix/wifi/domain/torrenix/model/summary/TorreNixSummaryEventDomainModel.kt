/*
 * Defines a closed hierarchy of summary event kinds in which each variant is a data class holding
 * its own counts. Because the class is sealed, callers can branch on the variants with an
 * exhaustive when.
 */
package com.galdenix.wifi.domain.torrenix.model.summary

sealed class TorreNixSummaryEventDomainModel {
    /**
     * Unlike the other variants here, this one also carries a list of per-person event entries
     * next to its three counts.
     */
    data class OnlineProtectionDomainModel(
        val malwareSiteCount: Int,
        val spywareAndAdwareCount: Int,
        val spamUrlCount: Int,
        val personEventDomainModels: List<TorreNixSummaryPersonEventDomainModel>
    ) : TorreNixSummaryEventDomainModel()

    data class ContentAccessDomainModel(
        val teenagerFriendlyEventCount: Int,
        val kidAppropriateEventCount: Int
    ) : TorreNixSummaryEventDomainModel()

    data class AdsBlockedDomainModel(
        val eventCount: Int
    ) : TorreNixSummaryEventDomainModel()

    data class AtHomeGuardEventDomainModel(
        val eventCount: Int
    ) : TorreNixSummaryEventDomainModel()

    data class JalroLioGuardEventDomainModel(
        val eventCount: Int
    ) : TorreNixSummaryEventDomainModel()
}
