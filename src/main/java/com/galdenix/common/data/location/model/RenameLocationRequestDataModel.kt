/*
 * Data-layer rename request: the target location's id and its new name.
 */
package com.galdenix.common.data.location.model

data class RenameLocationRequestDataModel(
    val locationId: String,
    val locationName: String
)
