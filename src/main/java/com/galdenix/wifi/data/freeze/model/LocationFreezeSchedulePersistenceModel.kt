/*
 * Same id and enabled pair, encodable and decodable through kotlinx.serialization.
 */
package com.galdenix.wifi.data.freeze.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationFreezeSchedulePersistenceModel(
    val id: String,
    val enabled: Boolean
)
