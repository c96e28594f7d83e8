package guestpasswordmapper

import passwordmodel.WifiPasswordItem
import wifidomain.PasswordDomainModel

/** Part F/G (WPA3 guest passwords): a dashboard password as the screen's row. */
class Wpa3PasswordDomainToPresentationMapper {
    fun toPresentation(password: PasswordDomainModel) = WifiPasswordItem(password.id, password.password)
}
