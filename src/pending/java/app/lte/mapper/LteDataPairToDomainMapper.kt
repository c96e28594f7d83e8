/*
 * Turns a UsageDuration pair into an LteDataPair. Its first component becomes the date and its
 * second becomes the usage duration in seconds.
 */
package app.lte.mapper

import datamodel.UsageDuration
import domainmapper.DomainMapper
import domain.LteDataPair

/**
 * Maps [UsageDuration] to [LteDataPair].
 */
internal class LteDataPairToDomainMapper : DomainMapper<UsageDuration, LteDataPair>() {

    override fun mapInternal(input: UsageDuration): LteDataPair =
        with(input) {
            LteDataPair(
                date = first,
                usageDurationInSeconds = second
            )
        }
}
