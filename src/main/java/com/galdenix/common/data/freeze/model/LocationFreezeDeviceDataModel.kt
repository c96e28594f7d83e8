/*
 * Pairs one device's MAC address and image URL with its person's id and image, plus a selection
 * flag.
 */
package com.galdenix.common.data.freeze.model

data class LocationFreezeDeviceDataModel(
    val deviceMacAddress: String,
    val deviceImageUrl: String,
    val personId: String,
    val personImageUrl: String,
    val isSelected: Boolean,
)
