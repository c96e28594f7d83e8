/*
 * Pairs a schedule identifier with whether that schedule is enabled.
 */
package com.galdenix.wifi.domain.freeze.model

data class LocationFreezeScheduleDomainModel(
    val id: String,
    val enabled: Boolean,
)
