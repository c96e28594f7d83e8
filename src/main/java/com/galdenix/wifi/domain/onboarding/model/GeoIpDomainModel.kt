/*
 * Carries a timezone string plus latitude and longitude as single-precision floats.
 */
package com.galdenix.wifi.domain.onboarding.model

data class GeoIpDomainModel(
    val timezone: String,
    val latitude: Float,
    val longitude: Float,
)
