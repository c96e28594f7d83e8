/*
 * Holds a timezone name and a latitude and longitude pair as floats.
 */
package com.galdenix.common.data.core.model

data class GeoIpApiModel(
    val timezone: String,
    val latitude: Float,
    val longitude: Float
)
