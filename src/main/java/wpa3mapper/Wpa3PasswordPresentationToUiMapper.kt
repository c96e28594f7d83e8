package wpa3mapper

import passwordlist.Wpa3PasswordUiModel
import passwordmodel.WifiPasswordItem

/** Part F/G (WPA3 guest passwords): a password row as the list shows it. */
class Wpa3PasswordPresentationToUiMapper {
    fun toUi(item: WifiPasswordItem) = Wpa3PasswordUiModel(item.id, item.password, "", item.isSelected)
}
