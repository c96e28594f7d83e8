package guestpasswordmapper

import passwordmodel.WifiPasswordItem
import wifidomain.PasswordDomainModel

/** A dashboard password as the screen's row. */
class Wpa3PasswordDomainToPresentationMapper {
    fun toPresentation(password: PasswordDomainModel) = WifiPasswordItem(password.id, password.password)
}
