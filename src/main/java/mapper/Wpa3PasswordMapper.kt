package mapper

import model.SelectableDevice
import network.PasswordDomainModel

/** A zone's password as the screen's row. */
class Wpa3PasswordMapper {

    fun map(device: PasswordDomainModel) = SelectableDevice(
        id = device.id,
        password = device.encryptionKey,
        accessZone = device.accessZone.name,
    )
}
