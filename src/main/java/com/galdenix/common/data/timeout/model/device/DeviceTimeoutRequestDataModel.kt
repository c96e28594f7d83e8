/*
 * A device timeout request is keyed by MAC address and is either a named template id or a custom
 * duration in seconds.
 */
package com.galdenix.common.data.timeout.model.device

sealed class DeviceTimeoutRequestDataModel(open val macAddress: String) {

    data class Template(
        override val macAddress: String,
        val templateId: String,
    ) : DeviceTimeoutRequestDataModel(macAddress)

    /**
     * The duration is a plain Int with no range check here.
     */
    data class CustomTimeout(
        override val macAddress: String,
        val durationInSeconds: Int,
    ) : DeviceTimeoutRequestDataModel(macAddress)
}
