package model

/** A password row of the screen: its key, its zone and whether it is the one chosen. */
data class SelectableDevice(
    val id: Int,
    val password: String?,
    val accessZone: String,
    val isSelected: Boolean = false,
)
