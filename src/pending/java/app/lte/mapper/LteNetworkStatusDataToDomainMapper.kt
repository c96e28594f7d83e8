/*
 * Converts raw LTE network status data into the domain network status, using two injected mappers:
 * one for per-device usage entries and one for the usage status. Only a connected, non-roaming
 * state produces a populated Connected result. Roaming and every other connection state collapse
 * to NotConnected.
 */
package app.lte.mapper

import datamodel.LteConnectionStatusData
import datamodel.LteNetworkStatusData
import domainmapper.DomainMapper
import domain.LteNetworkInfo
import domain.LteNetworkStatus

/**
 * Maps [LteNetworkStatusData] to [LteNetworkStatus].
 */
internal class LteNetworkStatusDataToDomainMapper(
    private val lteDeviceDataUsageDataToDomainMapper: LteDeviceDataUsageMapper,
    private val lteConnectionStatusDataToDomainMapper: UsageStatusMapper
) : DomainMapper<LteNetworkStatusData, LteNetworkStatus>() {

    /**
     * The result depends only on connectionStatus. Its Connected variant supplies all the usage
     * fields, so nothing else on the input is read here.
     */
    override fun mapInternal(input: LteNetworkStatusData): LteNetworkStatus {
        with(input) {
            // The when is returned as an expression, so every listed connection state must yield
            // an LteNetworkStatus.
            return when (connectionStatus) {
                is LteConnectionStatusData.Connected -> {
                    // Inside this block the smart-cast Connected value is the receiver, so
                    // isRoaming, deviceUsages, devices and usageDuration all come from it.
                    with(connectionStatus) {
                        // A roaming connection is reported as NotConnected, so its usage, limit
                        // and network info are dropped, just as for disconnected states.
                        if (isRoaming) {
                            LteNetworkStatus.NotConnected
                        } else {
                            // Total duration and usage count both come from the same
                            // usageDuration.
                            LteNetworkStatus.Connected(
                                deviceUsages = deviceUsages.map {
                                    // Each usage entry is mapped together with the full devices
                                    // list.
                                    lteDeviceDataUsageDataToDomainMapper.map(
                                        LteDeviceDataUsageMapper.MapperInput(
                                            deviceUsage = it,
                                            devices = devices
                                        )
                                    )
                                },
                                isPausedDueToFairportReached = isLimited,
                                networkInfo = LteNetworkInfo(networkInfo),
                                totalUsageDurationMillis = usageDuration.duration,
                                usageCount = usageDuration.count,
                                status = lteConnectionStatusDataToDomainMapper.map(this.usageStatus)
                            )
                        }
                    }
                }

                // Every non-Connected state gives NotConnected, and no usage data is kept.
                LteConnectionStatusData.Disconnected,
                LteConnectionStatusData.Connecting,
                LteConnectionStatusData.Disconnecting,
                LteConnectionStatusData.Unknown -> {
                    LteNetworkStatus.NotConnected
                }
            }
        }
    }
}
