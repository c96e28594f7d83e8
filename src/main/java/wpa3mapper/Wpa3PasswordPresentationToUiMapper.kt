package wpa3mapper

import passwordlist.Wpa3PasswordUiModel
import passwordmodel.WifiPasswordItem

/** A password row as the list shows it. */
class Wpa3PasswordPresentationToUiMapper {
    fun toUi(item: WifiPasswordItem) = Wpa3PasswordUiModel(item.id, item.password, "", item.isSelected)
}
