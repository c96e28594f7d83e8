/*
 * Pairs a person in a TorreNix summary with that person's event count.
 */
package com.galdenix.wifi.domain.torrenix.model.summary

data class TorreNixSummaryPersonEventDomainModel(
    val eventCount: Int,
    val person: TorreNixSummaryPersonDomainModel
)
