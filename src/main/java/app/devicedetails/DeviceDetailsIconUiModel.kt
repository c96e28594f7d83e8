package app.devicedetails

/**
 * Configures the icon resource of the device and the mapped device model, device brand information.
 *
 * @property iconResourceName The resource name which will give device icon.
 * @property deviceCategoryName The device category.
 * @property deviceBrandName The device brand name.
 * @property deviceModelName The device model name.
 */
data class DeviceDetailsIconUiModel(
    val iconResourceName: String,
    val deviceCategoryName: String,
    val deviceBrandName: String,
    val deviceModelName: String,
    val showDeviceIconResourceFirst: Boolean
)
