/*
 * Plain latitude and longitude pair held as Floats, with no serialization annotation.
 */
package com.galdenix.common.data.model

data class LocationDataModel(
    val latitude: Float,
    val longitude: Float
)
