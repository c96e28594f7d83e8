/*
 * Response data that carries a collection of device ID strings.
 */
package com.galdenix.common.data.devicegroup.model

data class DeviceAccessDataResponseModel(
    val deviceIds: Collection<String>
)
