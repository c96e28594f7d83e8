package com.galdenix.wifi.domain.settings.location.model

/**
 * Request model for renaming a location
 * @property locationId ID of the location to rename
 * @property locationName new name of the location
 */
data class RenameLocationRequestDomainModel(
    val locationId: String,
    val locationName: String
)
