package com.galdenix.wifi.data.location.model.remote

import kotlinx.serialization.Serializable

/** A location as the cloud answers it (what the partner's locations read of it). */
@Serializable
data class LocationResponseApiModel(val id: String, val name: String? = null)
