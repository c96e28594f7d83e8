/*
 * Pairs a device MAC address string with a template id string.
 */
package com.galdenix.common.data.timeout.model.device

data class ClearDeviceTimeoutRequestApiModel(
    val macAddr: String,
    val templateId: String
)
