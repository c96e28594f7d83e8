package quarantinemapper

import access.AccessMode
import app.quarantine.QuarantinedDevicePresentationModel
import sv.ConnectionStateDomainModel
import sv.DeviceDomainModel

/**
 * A device as the suspicious-activity screen shows it: its nickname (or name), its host name, the
 * places its quarantine stopped (the anomaly blacklist); a device in quarantine is blocked.
 */
class DeviceToQuarantinedDeviceMapper {

    fun toPresentation(input: DeviceDomainModel): QuarantinedDevicePresentationModel {
        val inQuarantine = input.quarantine?.enable == true
        return QuarantinedDevicePresentationModel(
            lastOnline = input.connectionStateChangeAt?.time ?: 0,
            deviceName = input.nickname?.takeIf { it.isNotBlank() } ?: input.name,
            subtitle = input.hostName.orEmpty(),
            accessMode = if (inQuarantine) AccessMode.Blocked else AccessMode.Approved,
            destinations = input.quarantine?.anomalyBlacklist.orEmpty().map { it.fqdn },
            isInQuarantine = inQuarantine,
            isConnected = input.connectionState == ConnectionStateDomainModel.CONNECTED,
            macAddress = input.mac,
            category = input.type?.category.orEmpty(),
            brand = input.type?.brand.orEmpty(),
            model = input.type?.model.orEmpty()
        )
    }
}
