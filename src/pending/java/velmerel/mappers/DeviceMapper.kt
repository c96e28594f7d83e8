/*
 * Converts a device data model into a DeviceDetails domain value. It combines the device with the
 * freeze schedules, the caller's IP and the primary device's MAC, all passed in MapperInput.
 * Freeze state, access mode and timeout state each go through their own injected mapper. Online
 * status comes from the SystemNetworkDataSource, and the remaining fields are copied from the
 * device.
 */
package velmerel.mappers

import accessmodedomain.AccessModeDomainModel
import app.devicemapping.QuarantineAccessModeWithoutPurgatoryDataToDomainMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.common.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.freeze.state.FreezeStateDataToDomainMapper
import devicetimeout.DeviceTimeoutStateDataToDomainMapper
import devicetimeoutdomain.DeviceTimeoutState
import domainmapper.DomainMapper
import freezeschedule.FreezeSchedule
import freezestatedomain.FreezeStateDomain
import ownersanddevicesdomain.DeviceDetails
import systemnetwork.SystemNetworkDataSource

class DeviceMapper(
    private val freezeStateDataToDomainMapper: FreezeStateDataToDomainMapper,
    private val accessModeDataToDomainNonPurgatoryMapper: QuarantineAccessModeWithoutPurgatoryDataToDomainMapper,
    private val deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateDataToDomainMapper,
    private val systemNetworkDataSource: SystemNetworkDataSource
) : DomainMapper<Any?, DeviceDetails>() {

    data class MapperInput(
        val device: DeviceDataModel,
        val freezeSchedules: Collection<FreezeSchedule>,
        val currentIp: String,
        val primaryDeviceMacAddress: String?
    )

    override fun mapInternal(input: Any?): DeviceDetails {
        val mapperInput = input as MapperInput
        val device = mapperInput.device
        val deviceMacAddress = device.macAddress
        val deviceName = device.name
        val deviceModel = device.model
        /**
         * With a null primaryDeviceMacAddress this is false unless the device's macAddress is null
         * too.
         */
        val isPrimaryDevice = mapperInput.primaryDeviceMacAddress == deviceMacAddress
        val isDeviceOnline = systemNetworkDataSource.isDeviceOnline(device)
        val vendorName = device.vendorName
        val freezeStateDomain = freezeStateDataToDomainMapper.map(
            FreezeStateDataToDomainMapper.Input(
                isCurrentIp = mapperInput.currentIp == device.ipAddress,
                freezeState = device.freezeState,
                freezeSchedule = mapperInput.freezeSchedules.find { schedule ->
                    schedule.id == device.freezeState.scheduleId()
                },
                isSchedulingSupported = false
            )
        ) as FreezeStateDomain
        val deviceImage = device.image
        /**
         * Only a Flex network access id counts; every other variant gives false.
         */
        val isFlex = device.networkAccessId is NetworkAccessIdDataModel.Flex
        /**
         * The result is cast to the NonPurgatory variant, so any other access-mode result throws
         * here.
         */
        val accessMode = accessModeDataToDomainNonPurgatoryMapper.map(device.accessMode) as AccessModeDomainModel.NonPurgatory
        /**
         * The timeout mapper's untyped result must be a DeviceTimeoutState, or this cast throws.
         */
        val deviceTimeoutStateDomain = deviceTimeoutStateDataToDomainMapper.map(device.timeoutState) as DeviceTimeoutState
        return DeviceDetails(
            deviceMacAddress = deviceMacAddress,
            deviceName = deviceName,
            deviceModel = deviceModel,
            isPrimaryDevice = isPrimaryDevice,
            isDeviceOnline = isDeviceOnline,
            vendorName = vendorName,
            freezeStateDomain = freezeStateDomain,
            deviceImage = deviceImage,
            isFlex = isFlex,
            accessMode = accessMode,
            deviceTimeoutStateDomain = deviceTimeoutStateDomain
        )
    }
}
