/*
 * Wraps a collection of assigned device identifiers in one kotlinx-serializable object.
 */
package com.galdenix.common.data.person.model

import kotlinx.serialization.Serializable

@Serializable
data class AssignedDevicesApiModel(
    val assignedDevices: Collection<String>
)
