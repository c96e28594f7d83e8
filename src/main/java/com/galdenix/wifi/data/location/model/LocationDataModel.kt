package com.galdenix.wifi.data.location.model

import kotlinx.serialization.Serializable

/** A location the user may switch to: its cloud id, its name, and whether the user owns or manages it. */
@Serializable
data class LocationDataModel(
    val id: String,
    val name: String,
    val locationType: LocationTypeDataModel,
    /** The partner (ISP) the location belongs to, and whether it is an Uprise or a Flex one; null when not known. */
    val partnerId: String? = null,
    val isUprise: Boolean? = null,
    val isFlex: Boolean? = null
)
