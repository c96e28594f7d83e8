/*
 * Describes a person by id, name and image URL, plus an all-devices-selected flag.
 */
package com.galdenix.wifi.domain.freeze.model

data class LocationFreezePersonDomainModel(
    val personId: String,
    val personName: String,
    val personImageUrl: String,
    val isAllDeviceSelected: Boolean,
)
