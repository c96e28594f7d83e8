/*
 * Request body carrying the new nickname for the device rename call.
 */
package com.galdenix.residential.data.device.model

data class RenameDeviceRequest(
   val nickname: String,
)
