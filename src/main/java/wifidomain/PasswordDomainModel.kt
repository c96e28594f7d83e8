package wifidomain

/** A password of a network of the Wi-Fi dashboard. */
data class PasswordDomainModel(val id: Int, val password: String)
