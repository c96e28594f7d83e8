package com.galdenix.wifi.data.person.model

import com.galdenix.common.data.device.model.ConnectionStateApiModel
import com.galdenix.common.data.person.model.ProfileApiModel
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A person of the location as the cloud's persons calls answer it. */
@Serializable
data class Person(
    val id: String,
    val nickname: String,
    val firstName: String = "",
    val lastName: String? = null,
    val email: String? = null,
    @SerialName("imageId") val imageUrl: String? = null,
    val profile: ProfileApiModel = ProfileApiModel(ProfileApiModel.Type.UNKNOWN),
    val phone: String? = null,
    @Contextual val createdAt: LocalDateTime? = null,
    val devices: List<Device> = emptyList(),
    @SerialName("primaryDevice") val primaryDeviceMacAddress: String? = null,
    val connectionState: ConnectionStateApiModel? = null,
    @Contextual val connectionStateChangeAt: LocalDateTime? = null,
    @SerialName("permission") val accountAccess: PersonAccessRightsApiModel = PersonAccessRightsApiModel(),
    val timezone: String? = null,
    val isCoManager: Boolean? = null,
) {
    /** A device assigned to the person. */
    @Serializable
    data class Device(
        @SerialName("mac") val macAddress: String,
    )
}
