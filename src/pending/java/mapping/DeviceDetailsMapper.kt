/*
 * Assembles a device's details from a single device record and the room, people and
 * motion-detection lists in MapperInput. Room and owner ids are resolved against those lists,
 * motion detection is matched by MAC address, and the remaining fields are copied.
 */
package mapping

import com.galdenix.common.data.device.model.DeviceDataModel
import devicedata.DeviceLocationDataModel
import devicedata.DeviceOwnerDataModel
import devicedata.MotionDetectionDeviceDataModel
import devicedomain.DeviceDetailsDomainModel
import devicedomain.DeviceLocationDomainModel
import devicedomain.DeviceOwnerDomainModel
import devicedomain.RoomDomainModel
import domainmapper.DomainMapper
import people.Person

class DeviceDetailsMapper : DomainMapper<DeviceDetailsMapper.MapperInput, DeviceDetailsDomainModel>() {

    /**
     * A device with no matching motion-detection entry reports it as disabled; if several entries
     * share its MAC address, the first in iteration order wins, so entries A(false) then A(true)
     * give false.
     */
    override fun mapInternal(input: MapperInput): DeviceDetailsDomainModel {
        // Destructuring is positional, so detectionDevices is bound as motionDetectionDevices;
        // reordering MapperInput's properties would silently rebind these names.
        val (device, rooms, people, motionDetectionDevices, isCurrentDevice) = input
        return DeviceDetailsDomainModel(
            macAddress = device.macAddress,
            iconName = device.iconName,
            name = device.name,
            isIdentified = device.isIdentified,
            location = when (device.location) {
                // An Assigned location must name a room present in rooms, because first throws
                // NoSuchElementException if none matches; the cast reads roomId.
                DeviceLocationDataModel.Unassigned -> DeviceLocationDomainModel.Unassigned
                is DeviceLocationDataModel.Assigned -> rooms
                    .first { room ->
                        room.id == (device.location as DeviceLocationDataModel.Assigned).roomId
                    }
                    .let { room ->
                        DeviceLocationDomainModel.Assigned(
                            id = room.id,
                            name = room.name,
                        )
                    }
            },
            owner = when (device.owner) {
                // The same rule applies to owners: a personId that is missing from people makes
                // first throw.
                DeviceOwnerDataModel.Unassigned -> DeviceOwnerDomainModel.Unassigned
                is DeviceOwnerDataModel.Assigned -> people
                    .first { person ->
                        person.id == (device.owner as DeviceOwnerDataModel.Assigned).personId
                    }
                    .let { person ->
                        DeviceOwnerDomainModel.Assigned(
                            id = person.id,
                            fullName = person.fullName,
                            firstName = person.firstName,
                        )
                    }
            },
            isMotionDetectionEnabled = motionDetectionDevices
                .firstOrNull { motionDetectionDevice ->
                    motionDetectionDevice.macAddress == device.macAddress
                }
                ?.isMotionDetectionEnabled ?: false,
            isCurrentDevice = isCurrentDevice,
        )
    }

    data class MapperInput(
        val device: DeviceDataModel,
        val rooms: Collection<RoomDomainModel>,
        val people: Collection<Person>,
        val detectionDevices: Collection<MotionDetectionDeviceDataModel>,
        val isCurrentDevice: Boolean,
    )
}
