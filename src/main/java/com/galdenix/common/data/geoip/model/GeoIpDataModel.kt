/*
 * Immutable, non-serializable timezone and coordinates value with the same fields as
 * GeoIpApiModel.GeoIp.
 */
package com.galdenix.common.data.geoip.model

internal data class GeoIpDataModel(
    val timezone: String,
    val latitude: Float,
    val longitude: Float
)
