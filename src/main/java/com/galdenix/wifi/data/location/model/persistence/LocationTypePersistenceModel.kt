package com.galdenix.wifi.data.location.model.persistence

/** How a stored location is held by the user: owned, or managed for someone else. */
enum class LocationTypePersistenceModel {
    Owned,
    Managed
}
