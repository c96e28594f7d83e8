package model

/** A row of the picker: a device, its owner and whether it is chosen. */
data class DeviceInfo(
    var isSelected: Boolean,
    val isOnline: Boolean,
    val ownerName: String,
    val ownerImageUrl: String,
    val deviceName: String,
    val deviceIconUrl: String
)
