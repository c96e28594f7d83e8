package timeout.mapper

import device.Device
import person.Person

class PersonDevicesMapping {
    /**
     * Groups a person with candidate devices and the selected device MAC addresses.
     */
    data class MapperInput(
        val person: Person,
        val devices: Collection<Device>,
        val selectedDeviceMacAddresses: Collection<String>
    )
}
