package com.galdenix.wifi.data.person.model

import com.galdenix.common.data.person.model.ProfileApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of a call that adds a person to the location. */
@Serializable
data class NewPerson(
    val nickname: String,
    val imageId: String,
    val profile: ProfileApiModel,
    @SerialName("assignedDevices") val deviceMacAddresses: List<String>? = null,
    @SerialName("primaryDevice") val primaryDeviceMacAddress: String? = null,
    val email: String? = null,
    val permission: PermissionApiModel? = null,
)
