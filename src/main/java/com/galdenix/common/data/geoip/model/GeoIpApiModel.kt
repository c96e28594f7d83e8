/*
 * Serializable wrapper whose geoIp field defaults to null, so decoding succeeds when that key is
 * absent.
 */
package com.galdenix.common.data.geoip.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GeoIpApiModel(
    val geoIp: GeoIp? = null
) {

    /**
     * None of the three fields has a default, so decoding fails if one is missing.
     */
    @Serializable
    class GeoIp(
        val timezone: String,
        val latitude: Float,
        val longitude: Float
    )

}
