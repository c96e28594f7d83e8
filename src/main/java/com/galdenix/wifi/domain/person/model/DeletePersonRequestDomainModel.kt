/*
 * Requests deleting a person by ID, with a flag for blocking their assigned devices.
 */
package com.galdenix.wifi.domain.person.model

data class DeletePersonRequestDomainModel(
    val personId: String,
    val blockAssignedDevices: Boolean
)
