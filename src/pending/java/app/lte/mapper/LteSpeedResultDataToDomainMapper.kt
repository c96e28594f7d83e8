/*
 * Builds a domain speed result from a usage entry. It unwraps the start and end times to raw
 * milliseconds and takes the entry's value as the speed in kilobits per second.
 */
package app.lte.mapper

import datamodel.UsageEntry
import domainmapper.DomainMapper
import domain.LteSpeedResult

/**
 * Maps [UsageEntry] to [LteSpeedResult].
 */
internal class LteSpeedResultDataToDomainMapper : DomainMapper<UsageEntry, LteSpeedResult>() {

    override fun mapInternal(input: UsageEntry) = with(input) {
        LteSpeedResult(
            startTimeMillis = startTime.value,
            endTimeMillis = endTime.value,
            speedKilobitPerSecond = value
        )
    }
}
