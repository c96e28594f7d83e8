package model

/**
 * Part F (WPA3 device picker): one row of the device picker: whether it is picked and whether the
 * device is online, its owner's name and picture, the device's name and picture ("" when none).
 */
data class DeviceInfo(
    val isSelected: Boolean,
    val isOnline: Boolean,
    val ownerName: String,
    val ownerImageUrl: String,
    val deviceName: String,
    val deviceImageUrl: String,
)
