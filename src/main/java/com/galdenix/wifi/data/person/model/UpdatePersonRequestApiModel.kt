/*
 * Request body for updating a person; JSON keys primaryDevice and assignedDevices carry MAC
 * addresses, and an omitted security policy defaults to both protections disabled.
 */
package com.galdenix.wifi.data.person.model

import com.galdenix.common.data.torrenix.datasource.remote.model.SecurityPolicyApiModel
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePersonRequestApiModel(
    val id: String,
    val nickname: String,
    val imageId: String,
    @SerialName("primaryDevice")
    var primaryDeviceMacAddress: String? = null,
    @Contextual
    val createdAt: LocalDateTime,
    val locationId: String,
    @SerialName("assignedDevices")
    val assignedDeviceMacAddresses: List<String>? = null,
    val securityPolicy: SecurityPolicyApiModel = SecurityPolicyApiModel(isOnlineProtectionEnabled = false, isAdvancedIotProtectionEnabled = false),
    val email: String? = null
)
