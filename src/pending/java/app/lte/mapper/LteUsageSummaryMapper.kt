/*
 * Builds the domain usage summary from its data form. It copies the totals and probing flag, and
 * maps per-device consumption through LteDeviceDataUsageMapper using the full device list.
 */
package app.lte.mapper

import domainmapper.DomainMapper
import ltedata.LteUsageSummaryData
import ltedomain.LteUsageSummary

class LteUsageSummaryMapper(
    private val lteDeviceDataUsageDataToDomainMapper: LteDeviceDataUsageMapper,
) : DomainMapper<LteUsageSummaryData, LteUsageSummary>() {

    override fun mapInternal(input: LteUsageSummaryData): LteUsageSummary {
        // Only the first usage group's devices are mapped. With no usage groups, orEmpty turns the
        // null result into an empty deviceConsumptions list.
        return LteUsageSummary(
            totalConsumedGigabytes = input.totalConsumedGigabytes,
            uplinkConsumedGigabytes = input.uplinkConsumedGigabytes,
            deviceConsumptions = input.usageGroups.firstOrNull()?.deviceUsages?.map { deviceDataUsage ->
                lteDeviceDataUsageDataToDomainMapper.map(
                    LteDeviceDataUsageMapper.MapperInput(
                        deviceUsage = deviceDataUsage,
                        devices = input.devices,
                    ),
                )
            }.orEmpty(),
            isProbingStill = input.isProbingStill,
        )
    }
}
