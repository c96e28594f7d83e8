/*
 * Turns a domain usage period, given as a period type and an index, into a data-layer period with
 * concrete times. The injected converter works out the start and end times from the type and
 * index, and the injected LteUsageTypeToDataMapper converts the period type through toData.
 */
package app.lte.mapper

import app.data.serialization.BaseMapperDecoder
import datamodel.LteUsagePeriodData
import domain.LteUsagePeriodDomain
import converter.LtePeriodIndexToTimeRangeConverter

/**
 * Mapper that allows to map [LteUsagePeriodDomain] to [LteUsagePeriodData].
 */
internal class LteUsagePeriodDomainToDataMapper(
    private val lteUsagePeriodDomainToDataMapper: LteUsageTypeToDataMapper,
    private val ltePeriodIndexToTimeRangeConverter: LtePeriodIndexToTimeRangeConverter,
) : BaseMapperDecoder<LteUsagePeriodDomain, LteUsagePeriodData>() {

    /**
     * startTimeOf and endTimeOf get the same type and index, so both times describe the same
     * period.
     */
    override fun mapValue(input: LteUsagePeriodDomain): LteUsagePeriodData =
        LteUsagePeriodData(
            startTime = ltePeriodIndexToTimeRangeConverter.startTimeOf(
                input.periodType,
                input.periodIndex
            ),
            endTime = ltePeriodIndexToTimeRangeConverter.endTimeOf(input.periodType, input.periodIndex),
            periodType = lteUsagePeriodDomainToDataMapper.toData(input.periodType)
        )
}
