package uimodels

/** A device as a list of shared devices shows it: its name and what its icon is looked up by. */
data class DeviceItem(
    val id: String,
    val name: String,
    val category: String = "",
    val brand: String = "",
    val model: String = ""
)
