/*
 * Pairs the location a rename targets with the body sent for it.
 */
package com.galdenix.common.data.location.model

data class RenameLocationRequestApiModel(
    val locationId: String,
    val requestBody: RenameLocationRequestBodyApiModel
)
