/*
 * Holds the display data for one assignable device, keyed by MAC address.
 */
package app.ui.assignabledevice

data class PrimaryAssignableDevicePresentationModel(
    val macAddress: String,
    val deviceIconResourceName: String,
    val name: String,
    val isThisDevice: Boolean,
)
