package freezemodel

/** A device row: its name, its owner's name and whether the freeze takes it. */
data class LocationFreezeDeviceUiModel(
    val macAddress: String,
    val name: String,
    val ownerName: String?,
    val isChecked: Boolean,
)
