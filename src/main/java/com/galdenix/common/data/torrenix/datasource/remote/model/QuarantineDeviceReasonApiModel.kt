package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Why a quarantined device's host is released: trusted by the user, or fixed. */
@Serializable
enum class QuarantineDeviceReasonApiModel {
    @SerialName("trust")
    TRUST,

    @SerialName("fixed")
    FIXED
}
