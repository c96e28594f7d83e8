package com.galdenix.wifi.data.location.model

/** Whether the user owns a location or manages it for its owner. */
sealed class LocationTypeDataModel {
    object Owned : LocationTypeDataModel()
    object Managed : LocationTypeDataModel()
}
