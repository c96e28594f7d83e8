/*
 * Mirrors ClearDeviceTimeoutRequestApiModel's two string fields one for one.
 */
package com.galdenix.common.data.timeout.model.device

data class ClearDeviceTimeoutRequestDataModel(
    val macAddr: String,
    val templateId: String
)
