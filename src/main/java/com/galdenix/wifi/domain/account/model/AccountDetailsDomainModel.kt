/*
 * Bundles an account's email, management URL and co-managers with its current location and all
 * other locations as one immutable value.
 */
package com.galdenix.wifi.domain.account.model

import com.galdenix.wifi.domain.comanagers.model.CoManagerDomainModel
import com.galdenix.wifi.domain.location.model.LocationDomainModel

data class AccountDetailsDomainModel(
    val currentLocation: LocationDomainModel,
    val email: String,
    val coManagers: Collection<CoManagerDomainModel>,
    val otherLocations: Collection<LocationDomainModel>,
    val manageAccountUrl: String,
)
