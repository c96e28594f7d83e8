/*
 * Holds one guest record for kotlinx.serialization; every field is nullable and defaults to null,
 * so keys missing from the input decode without error.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import com.galdenix.common.data.device.model.ConnectionStateApiModel
import com.galdenix.common.data.device.model.DeviceCategoryApiModel
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The profilePhoto key maps onto profilePhotoUrl, and connectionStateChangeAt is contextual, so
 * decoding it needs a LocalDateTime serializer registered in the serializers module.
 */
@Serializable
data class GuestApiModel(
    val socialNetworkId: String? = null,
    val fullName: String? = null,
    val loginType: GuestLoginTypeApiModel? = null,
    @SerialName("profilePhoto")
    val profilePhotoUrl: String? = null,
    val deviceType: DeviceCategoryApiModel? = null,
    val mac: String? = null,
    val txBytes: Long? = null,
    val rxBytes: Long? = null,
    val thirtyDayVisitCount: Int? = null,
    val connectionState: ConnectionStateApiModel? = null,
    @Contextual
    val connectionStateChangeAt: LocalDateTime? = null,
)
