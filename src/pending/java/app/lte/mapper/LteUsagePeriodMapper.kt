/*
 * Maps one day's usage data to its domain form. It keeps the day's total and converts each usage
 * period, in order, through the injected NodeDetailsDataToDomainMapper.
 */
package app.lte.mapper

import domainmapper.DomainMapper
import ltedata.LteDailyUsageData
import ltedomain.LteDailyUsage

class LteUsagePeriodMapper(
    private val lteUsageDurationDataToDomainMapper: NodeDetailsDataToDomainMapper,
) : DomainMapper<LteDailyUsageData, LteDailyUsage>() {

    override fun mapInternal(input: LteDailyUsageData) = LteDailyUsage(
        totalConsumedGigabytes = input.totalConsumedGigabytes,
        usagePeriods = input.usagePeriods.map { usagePeriod ->
            lteUsageDurationDataToDomainMapper.map(usagePeriod)
        },
    )
}
