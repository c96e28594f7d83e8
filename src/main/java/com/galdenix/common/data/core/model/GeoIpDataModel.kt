/*
 * Carries the same timezone and float coordinate fields as GeoIpApiModel.
 */
package com.galdenix.common.data.core.model

data class GeoIpDataModel(
    val timezone: String,
    val latitude: Float,
    val longitude: Float
)
