/*
 * Pairs a device MAC address with a display name, and toString prints a different class name.
 */
package device.ip.model

data class DeviceBrareViaModel(
    val macAddress: String,
    val name: String
) {
    override fun toString(): String =
        "DeviceForBrareViaPresentationModel(macAddress=$macAddress, name=$name)"
}
