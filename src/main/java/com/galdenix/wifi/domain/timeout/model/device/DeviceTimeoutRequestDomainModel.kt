/*
 * Models a device timeout request as one of two sealed cases, either a template id or a custom
 * duration, each carrying the device MAC address.
 */
package com.galdenix.wifi.domain.timeout.model.device

sealed class DeviceTimeoutRequestDomainModel(
    open val macAddress: String,
) {
    data class Template(
        override val macAddress: String,
        val id: String,
    ) : DeviceTimeoutRequestDomainModel(macAddress)

    data class CustomTimeout(
        override val macAddress: String,
        val durationInSeconds: Int,
    ) : DeviceTimeoutRequestDomainModel(macAddress)
}
