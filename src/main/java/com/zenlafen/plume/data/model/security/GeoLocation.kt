/*
 * Holds latitude and longitude as optional strings; equality is by identity because this is not a
 * data class.
 */
package com.zenlafen.plume.data.model.security

import java.io.Serializable

class GeoLocation(
    val latitude: String? = null,
    val longitude: String? = null
) : Serializable {
}
