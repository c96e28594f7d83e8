/*
 * Holds a serializable latitude and longitude pair, both kept as nullable strings.
 */
package com.zenlafen.plume.domain.entity.security

import java.io.Serializable

data class GeoLocation (
        val latitude: String? = null,
        val longitude: String? = null
) : Serializable
