/*
 * Serializable co-manager as the API sends it, where the JSON keys managerId and status map onto
 * id and accountState.
 */
package com.galdenix.wifi.data.comanager.model

import com.galdenix.common.data.comanager.model.CoManagerAccountStateApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CoManagerApiModel(
    @SerialName("managerId")
    val id: String,
    val email: String,
    @SerialName("status")
    val accountState: CoManagerAccountStateApiModel
)
