package com.galdenix.wifi.data.location.model.persistence

/** The stored service level of a location; the order is the one its ordinal is read back in. */
enum class ServiceLevelStatusPersistenceModel {
    FULL,
    BASIC,
    NONE
}
