/*
 * Builds the domain last-30-days usage from its data form and a location time-zone id. Each daily
 * entry goes through LteUsagePeriodMapper, and the totals and probing flag are copied unchanged.
 */
package app.lte.mapper

import domainmapper.DomainMapper
import ltedata.LteUsageData
import ltedomain.LteLast30DaysUsage

class LteDailyUsageMapper(
    private val lteDailyUsageDataToDomainMapper: LteUsagePeriodMapper,
) : DomainMapper<LteDailyUsageMapper.MapperInput, LteLast30DaysUsage>() {

    /**
     * Bundles the usage data with the location's time-zone id so that both reach mapInternal as
     * one input.
     */
    data class MapperInput(
        val last30DaysUsage: LteUsageData.Last30DaysUsage,
        val locationTimeZoneId: String,
    )

    /**
     * Daily entries keep their order, and an empty dailyUsages list gives an empty usagePeriods
     * list.
     */
    override fun mapInternal(input: MapperInput) = LteLast30DaysUsage(
        usagePeriods = input.last30DaysUsage.dailyUsages.map { dailyUsagePeriods ->
            lteDailyUsageDataToDomainMapper.map(dailyUsagePeriods)
        },
        totalConsumedGigabytes = input.last30DaysUsage.totalConsumedGigabytes,
        uplinkConsumedGigabytes = input.last30DaysUsage.uplinkConsumedGigabytes,
        isProbingModeActive = input.last30DaysUsage.isProbingModeActive,
        locationTimeZoneId = input.locationTimeZoneId,
    )
}
