package app.lte.mapper

import datamodel.LteYearlyUsageData
import domainmapper.DomainMapper
import domain.LteYearlyUsage

/**
 * Maps [LteYearlyUsageData] to [LteYearlyUsage].
 */
internal class LteYearlyUsageDataToDomainMapper(
    private val lteMonthlyUsageDataToDomainMapper: LteUsageItemToDomainMapper
) : DomainMapper<LteYearlyUsageDataToDomainMapper.MapperInput, LteYearlyUsage>() {

    /**
     * Aggregates necessary data for domain mapping to work with.
     *
     * @property lteYearlyUsage [LteYearlyUsageData] to be mapped
     * @property locationTimeZoneId time zone ID based to be used as a reference
     */
    data class MapperInput(
        val lteYearlyUsage: LteYearlyUsageData,
        val locationTimeZoneId: String
    )

    /**
     * The time zone does not come from the yearly data; the caller supplies it with the input.
     * Monthly usages keep their order, and an empty list gives an empty list.
     */
    override fun mapInternal(input: MapperInput): LteYearlyUsage =
        with(input) {
            LteYearlyUsage(
                startTime = lteYearlyUsage.startTime,
                endTime = lteYearlyUsage.endTime,
                monthlyUsages = lteYearlyUsage.monthlyUsages.map {
                    // Each monthly entry goes through the usage item mapper.
                    lteMonthlyUsageDataToDomainMapper.map(it)
                },
                timeZoneId = locationTimeZoneId
            )
        }
}
