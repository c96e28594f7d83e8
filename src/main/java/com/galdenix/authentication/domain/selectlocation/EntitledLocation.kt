package com.galdenix.authentication.domain.selectlocation

import com.galdenix.wifi.domain.location.model.ProfileTypeDomainModel

/** A location that the signed-in account may use, with its profile type. */
data class EntitledLocation(
    val id: String,
    val name: String,
    val profileType: ProfileTypeDomainModel,
)
