/*
 * Groups a password, its description and both the full and the accessible device lists into one
 * value for mapping.
 */
package wifi.mapper

import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.Password

data class PasswordSharingData(
    val password: Password,
    val description: String,
    val devices: List<Device>,
    val accessibleDevices: Collection<Device>
) {
    override fun toString(): String =
        "MapperInput(password=$password, description=$description, devices=$devices, accessibleDevices=$accessibleDevices)"
}
