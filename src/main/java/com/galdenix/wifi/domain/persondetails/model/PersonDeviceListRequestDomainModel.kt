/*
 * Bundles a person ID string with a network access ID into one immutable value.
 */
package com.galdenix.wifi.domain.persondetails.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

data class PersonDeviceListRequestDomainModel(
    val personId: String,
    val networkId: NetworkAccessIdDomainModel
)
