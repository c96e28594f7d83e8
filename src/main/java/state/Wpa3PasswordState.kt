package state

import model.SelectableDevice

/** The chosen password, the rows shown and the network's name. */
data class Wpa3PasswordState(
    val password: String? = null,
    val devices: Collection<SelectableDevice> = emptyList(),
    val networkName: String? = null,
)
