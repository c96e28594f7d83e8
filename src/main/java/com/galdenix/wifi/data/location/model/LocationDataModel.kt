package com.galdenix.wifi.data.location.model

import kotlinx.serialization.Serializable

/** A location the user may switch to: its cloud id, its name, and whether the user owns or manages it. */
@Serializable
data class LocationDataModel(
    val id: String,
    val name: String,
    val locationType: LocationTypeDataModel
)
