/*
 * Maps one device's LTE usage to its domain form, adding display details from the known device
 * whose MAC address matches.
 */
package app.lte.mapper

import devices.Device
import devicetype.mapToDeviceType
import domainmapper.DomainMapper
import ltedata.LteDeviceUsageData
import ltedomain.LteDeviceDataUsage

class LteDeviceDataUsageMapper : DomainMapper<LteDeviceDataUsageMapper.MapperInput, LteDeviceDataUsage>() {
    override fun mapInternal(input: MapperInput): LteDeviceDataUsage {
        // This is a linear search by exact MAC equality, and the first match wins. A null result
        // marks the device as unknown.
        val device = input.devices.find { it.macAddress == input.deviceUsage.macAddress }
        val macAddress = input.deviceUsage.macAddress
        return LteDeviceDataUsage(
            macAddress = macAddress,
            nickname = device?.nickname ?: macAddress,
            profilePicUrl = device?.profilePicUrl.orEmpty(),
            deviceType = device?.hasDeviceType.mapToDeviceType(),
            percentageConsumed = input.deviceUsage.percentageConsumed,
            isKnownDevice = device != null,
        )
    }

    data class MapperInput(
        val deviceUsage: LteDeviceUsageData,
        val devices: Collection<Device>,
    )
}
