/*
 * Holds a person's id together with the URL of that person's image.
 */
package com.galdenix.common.data.freeze.model

data class LocationFreezePersonDataModel(
    val personId: String,
    val personImageUrl: String,
)
