/*
 * Describes a device for quarantine display. Every field has a default (zero, empty string, empty
 * list, false or an unknown access mode), so callers can set only the fields they know.
 */
package app.quarantine

import access.AccessMode

data class QuarantinedDevicePresentationModel(
    val lastOnline: Long = 0,
    val deviceName: String = "",
    val subtitle: String = "",
    val accessMode: AccessMode = AccessMode.Unknown,
    val destinations: Collection<String> = emptyList(),
    val isInQuarantine: Boolean = false,
    val isConnected: Boolean = false,
    val macAddress: String = "",
    val category: String = "",
    val brand: String = "",
    val model: String = ""
)
