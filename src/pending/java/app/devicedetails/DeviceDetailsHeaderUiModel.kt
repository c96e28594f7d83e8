package app.devicedetails

/**
 * The data required for showing device details header.
 *
 * @param deviceName device name.
 * @param deviceDetailsState the coloring state.
 * @param deviceStatus the device status text.
 * @param profileImage the profile image state of the person who is associated with the device.
 * @param isDeviceStatusVisibility the visibility state of device status.
 */
data class DeviceDetailsHeaderUiModel(
    val deviceName: String,
    val deviceDetailsState: DeviceColorState,
    val deviceStatus: String,
    val profileImage: ProfileImageState,
    val isDeviceStatusVisibility: Boolean
)
