/*
 * Per-category connected-device count and traffic totals, decoded with kotlinx.serialization.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Upload and download totals come from the serialized keys txBytes and rxBytes, and any absent
 * field stays null.
 */
@Serializable
data class ConnectedDeviceCategoryStatisticsApiModel(
    val category: String? = null,
    val connectedCount: Int? = null,
    @SerialName("txBytes")
    val uploadBytes: Long? = null,
    @SerialName("rxBytes")
    val downloadBytes: Long? = null,
)
