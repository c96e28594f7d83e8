/*
 * Holds one device's MAC address and name for display.
 */
package app.tallelin

data class DeviceForBrareViaUiModel(
    val macAddress: String,
    val name: String
)
