/*
 * Holds a person id and whether to block that person's assigned devices on deletion.
 */
package com.galdenix.common.data.person.datasource.remote.model

internal data class DeletePersonRequestApiModel(
    val personId: String,
    val blockAssignedDevices: Boolean
)
