package passwordmodel

/** A password the guest network may share, and whether it is the one chosen. */
data class WifiPasswordItem(val id: Int, val password: String, val isSelected: Boolean = false)
