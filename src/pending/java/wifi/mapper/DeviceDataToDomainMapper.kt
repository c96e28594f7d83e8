/*
 * Builds a domain Device from a DeviceDataModel. Plain fields are copied straight across, and each
 * nested value is handed to its own injected mapper. overrideCriteria checks whether the device's
 * IP equals the address reported by SystemNetworkRepository. That one check feeds three places:
 * the overrideCriteria field, and the isPrimary flag of both the freeze config input and the
 * JalroLio protection input. Apart from its injected collaborators, the mapper keeps no state
 * between calls, so each device is mapped on its own.
 */
package wifi.mapper

import com.galdenix.common.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.freeze.state.FreezeStateDataToDomainMapper
import device.Device
import app.devicemapping.AccessModeDomainMapper
import app.devicemapping.AccessZoneTypeDomainMapper
import devicemapping.DevicePodAssociationDataToDomainMapper
import app.devicemapping.RoomNameToAssignmentMapper
import domainmapper.DomainMapper
import app.freeze.mapper.LocationFreezeScheduleDataToDomainMapper
import logging.ErrorLogger
import jalrolio.JalroLioProtectionDataToDomainMapper
import systemnetwork.SystemNetworkRepository
import timeout.DeviceTimeoutStateDataToDomainMapper

/**
 * Takes eleven collaborators: nine mappers for nested parts, the system network repository that
 * supplies the local IP, and the logger that records failures when reading that IP.
 */
internal class DeviceDataToDomainMapper(
    private val accessModeDataToDomainPurgatoryMapper: AccessModeDomainMapper,
    private val devicePodAssociationDataToDomainMapper: DevicePodAssociationDataToDomainMapper,
    private val deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateDataToDomainMapper,
    private val deviceAccessZoneDataToDomainMapper: AccessZoneTypeDomainMapper,
    private val locationFreezeScheduleDataToDomainMapper: LocationFreezeScheduleDataToDomainMapper,
    private val jalroLioProtectionDataToDomainMapper: JalroLioProtectionDataToDomainMapper,
    private val systemNetworkRepository: SystemNetworkRepository,
    private val errorLogger: ErrorLogger,
    private val roomAssignmentDataToDomainMapper: RoomNameToAssignmentMapper,
    private val deviceFreezeStateDataToDomainMapper: FreezeStateDataToDomainMapper,
    private val networkAccessIdDataToDomainModelMapper: NetworkAccessIdToDomainMapper,
) : DomainMapper<DeviceDataModel, Device>() {

    /**
     * Some values are fixed rather than read from the input. nickname is always empty, isSelected
     * is always false, and the alexaSmartHomeId passed to the freeze state mapper is always null.
     */
    override fun mapInternal(input: DeviceDataModel): Device {

        return input.run {
            Device(
                id = id,
                name = name,
                macAddress = macAddress,
                ipAddress = ipAddress,
                lastSeenTimestamp = lastSeenTimestamp,
                firstSeenTimestamp = firstSeenTimestamp,
                type = type,
                accessMode = accessModeDataToDomainPurgatoryMapper.map(accessMode),
                tags = tags,
                serialNumber = serialNumber,
                nickname = "",
                networkAccessId = networkAccessIdDataToDomainModelMapper.map(networkAccessId),
                parentId = parentId,
                manufacturer = manufacturer,
                firmwareVersion = firmwareVersion,
                modelName = modelName,
                location = location,
                description = description,
                isOnline = isOnline,
                podAssociations = podAssociations?.map {
                    // This runs only when podAssociations is non-null. A null list skips the
                    // mapping, and orEmpty turns it into an empty list.
                    devicePodAssociationDataToDomainMapper.map(it)
                }.orEmpty(),
                overrideCriteria = overrideCriteria(ipAddress),
                isHidden = isHidden,
                timeoutState = deviceTimeoutStateDataToDomainMapper.map(timeoutState),
                freezeSchedules = freezeSchedules.map {
                    // freezeSchedules is mapped without a null check, so every schedule goes
                    // through the mapper, and an empty list gives an empty list.
                    locationFreezeScheduleDataToDomainMapper.map(it)
                },
                isConsent = isConsent,
                isGuest = isGuest,
                accessZone = deviceAccessZoneDataToDomainMapper.map(accessZone),
                roomAssignment = roomAssignmentDataToDomainMapper.map(roomAssignment),
                isShared = isShared,
                freezeConfig = deviceFreezeStateDataToDomainMapper.map(
                    input = FreezeStateDataToDomainMapper.Input(
                        isPrimary = overrideCriteria(ipAddress),
                        freezeState = freezeState,
                        alexaSmartHomeId = null,
                        freezeStateOverride = freezeStateOverride,
                    )
                ),
                jalroLioProtection = jalroLioProtectionDataToDomainMapper.map(
                    input = JalroLioProtectionDataToDomainMapper.Input(
                        macAddress = macAddress,
                        isPrimary = overrideCriteria(ipAddress),
                        connectionStatus = connectionStatus,
                        jalroLioProtection = jalroLioProtection,
                    )
                ),
                isSelected = false,
            )
        }
    }

    // Matches the address against the one reported by the system network; on failure the error is logged and nothing matches.
    fun overrideCriteria(ipAddress: String?): Boolean {
        // This runs three times per device: for overrideCriteria, freezeConfig and
        // jalroLioProtection. So the repository is queried, and any failure logged, up to three
        // times.
        return ipAddress == kotlin.runCatching {
            // Each call asks the repository afresh, with nothing cached. If the system address
            // changes between calls, the three flags for the same device can differ.
            systemNetworkRepository.ipAddress()
        }.getOrElse {
            // runCatching catches any Throwable from the repository call, unchecked ones included,
            // so a failure here never stops the device from being mapped.
            errorLogger.logError(it)
        }
    }

}
