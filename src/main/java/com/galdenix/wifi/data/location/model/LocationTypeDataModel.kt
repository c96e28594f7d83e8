package com.galdenix.wifi.data.location.model

import kotlinx.serialization.Serializable

/** Whether the user owns a location or manages it for its owner. */
@Serializable
sealed class LocationTypeDataModel {
    @Serializable
    object Owned : LocationTypeDataModel()
    @Serializable
    object Managed : LocationTypeDataModel()
}
