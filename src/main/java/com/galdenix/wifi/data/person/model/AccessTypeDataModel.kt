package com.galdenix.wifi.data.person.model

/** What a person may do with the location's settings. */
enum class AccessTypeDataModel {
    Owner,
    Admin,
    ReadOnly,
    None,
}
