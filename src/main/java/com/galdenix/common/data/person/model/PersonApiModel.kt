/*
 * Holds one person record in a form kotlinx.serialization can read and write, grouping the
 * person's profile, devices, freeze, security policy, connection state and access rights; only the
 * primary device address can be changed after construction.
 */
package com.galdenix.common.data.person.model

import com.galdenix.common.data.device.model.ConnectionStateApiModel
import com.galdenix.common.data.device.model.DeviceApiModel
import com.galdenix.common.data.torrenix.datasource.remote.model.SecurityPolicyApiModel
import com.galdenix.common.data.timeout.model.FreezeApiModel
import com.galdenix.wifi.data.person.model.PersonAccessRightsApiModel
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, nickname, imageId, createdAt, locationId or permission is missing. Other
 * absent fields take their defaults, so a missing profile becomes UNKNOWN and a missing security
 * policy has both protections off. The primary device comes from the key primaryDevice, and both
 * timestamps need a LocalDateTime serializer registered in the serializers module.
 */
@Serializable
data class PersonApiModel(
    val id: String,
    val nickname: String,
    val imageId: String,
    val profile: ProfileApiModel = ProfileApiModel(ProfileApiModel.Type.UNKNOWN),
    @SerialName("primaryDevice") var primaryDeviceMacAddress: String? = null,
    @Contextual val createdAt: LocalDateTime,
    val locationId: String,
    val freeze: FreezeApiModel? = null,
    val devices: List<DeviceApiModel>? = null,
    val securityPolicy: SecurityPolicyApiModel = SecurityPolicyApiModel(isOnlineProtectionEnabled = false, isAdvancedIotProtectionEnabled = false),
    val connectionState: ConnectionStateApiModel? = null,
    @Contextual val connectionStateChangeAt: LocalDateTime? = null,
    val permission: PersonAccessRightsApiModel,
    val email: String? = null
)
