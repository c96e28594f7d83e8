package wifidomain

/** Part F/G (WPA3 guest passwords): a password of a network of the Wi-Fi dashboard. */
data class PasswordDomainModel(val id: Int, val password: String)
