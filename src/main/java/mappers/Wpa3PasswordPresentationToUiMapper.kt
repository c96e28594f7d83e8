package mappers

import passwordlist.Wpa3PasswordUiModel
import presentationmodels.DeviceModel

/** A password row as the list shows it. */
class Wpa3PasswordPresentationToUiMapper {

    fun toUi(device: DeviceModel) = Wpa3PasswordUiModel(device.id, device.password, device.accessZone, device.isSelected)
}
