/*
 * Describes a device offered for freezing, with an optional linked person id and a selection flag.
 */
package com.galdenix.wifi.domain.freeze.model

import common.Optional

data class LocationFreezeDeviceDomainModel(
    val deviceMacAddress: String,
    val deviceName: String,
    val deviceImageUrl: String,
    val personId: Optional<String>,
    val isSelected: Boolean,
)
