/*
 * Bundles a person, a device collection and selected MAC addresses into one mapper input value.
 */
package timeout.mapper

import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.person.Person

class PersonDevicesMapping {
    data class MapperInput(
        val person: Person,
        val devices: Collection<Device>,
        val selectedDeviceMacAddresses: Collection<String>
    )
}
