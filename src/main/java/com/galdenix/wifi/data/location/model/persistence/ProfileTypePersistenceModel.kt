package com.galdenix.wifi.data.location.model.persistence

/** The stored profile type of a location: a home or a small business. */
enum class ProfileTypePersistenceModel {
    Residential,
    SmallBusiness
}
