/*
 * Immutable value holder for guest session averages and gender percentage figures.
 */
package com.galdenix.wifi.domain.guestzone.model

data class GuestSessionsSummaryDomainModel(
    val averageSessionLengthMinutes: Int,
    val averageBytesTransmittedPerSession: Long,
    val femalePercentage: Int,
    val malePercentage: Int
)
