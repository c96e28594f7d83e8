/*
 * Turns a device status domain model into either an available device with its name and id, or
 * unavailable.
 */
package person.device2

import devicestatus.DeviceStatus
import devicestatus.DeviceStatusDomainModel
import mapper.InternetServicePresentationMapper
import personmodel.DeviceStatusPresentationModel

class DeviceStatusMapper : InternetServicePresentationMapper<DeviceStatusDomainModel, DeviceStatusPresentationModel>() {
    override fun map(input: DeviceStatusDomainModel): DeviceStatusPresentationModel {
        val deviceStatus = input.status
        // Only a Known status has a device to read, and the is check smart-casts it. Every other
        // status becomes Unavailable.
        return if (deviceStatus is DeviceStatus.Known) {
            val device = deviceStatus.device
            DeviceStatusPresentationModel.Available(
                device.name,
                device.id
            )
        } else {
            DeviceStatusPresentationModel.Unavailable
        }
    }
}
