package com.galdenix.wifi.data.location

import kotlinx.serialization.Serializable

/** A location's control mode as the cloud answers it; full control when it says nothing else. */
@Serializable
data class LocationControlModeDataModel(
    val mode: LocationControlApiModel.LocationControlModeApiModel = LocationControlApiModel.LocationControlModeApiModel.FULL
)
