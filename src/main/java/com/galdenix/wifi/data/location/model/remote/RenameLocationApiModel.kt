package com.galdenix.wifi.data.location.model.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** A location's new name, sent to that location ([locationId] names it in the path). */
@Serializable
data class RenameLocationApiModel(@Transient val locationId: String = "", val name: String)
