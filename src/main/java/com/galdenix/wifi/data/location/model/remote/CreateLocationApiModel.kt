package com.galdenix.wifi.data.location.model.remote

import com.galdenix.common.data.location.model.ProfileTypeApiModel
import kotlinx.serialization.Serializable

/** The body of a new location: its name and its profile type. */
@Serializable
data class CreateLocationApiModel(val name: String, val profileType: ProfileTypeApiModel)
