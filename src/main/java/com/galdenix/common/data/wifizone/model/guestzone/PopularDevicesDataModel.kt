/*
 * Holds one category's connected-device count and its upload and download byte totals.
 */
package com.galdenix.common.data.wifizone.model.guestzone

data class PopularDevicesDataModel(
    val category: String,
    val connectedCount: Int,
    val uploadBytes: Long,
    val downloadBytes: Long
)
