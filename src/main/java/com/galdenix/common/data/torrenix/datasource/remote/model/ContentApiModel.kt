/*
 * Content categories for the remote API, where @SerialName gives each constant's JSON string, so
 * LOCATION_APPROPRIATE serializes as "workAppropriate".
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContentApiModel {
    @SerialName("workAppropriate")
    LOCATION_APPROPRIATE,

    @SerialName("adBlocking")
    AD_BLOCKING,

    @SerialName("kids")
    KIDS,

    @SerialName("teenagers")
    TEENAGERS,

    @SerialName("adultAndSensitive")
    ADULT_SENSITIVE;

    override fun toString(): String {
        return when (this) {
            LOCATION_APPROPRIATE -> "workAppropriate"
            AD_BLOCKING -> "adBlocking"
            KIDS -> "kids"
            TEENAGERS -> "teenagers"
            ADULT_SENSITIVE -> "adultAndSensitive"
        }
    }
}
