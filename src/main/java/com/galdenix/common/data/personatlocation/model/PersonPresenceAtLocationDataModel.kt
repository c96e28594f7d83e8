/*
 * Holds one employee's presence at a location, the employee's devices, and the time of the last
 * presence change as a Long.
 */
package com.galdenix.common.data.personatlocation.model

data class PersonPresenceAtLocationDataModel(
    val employeeId: String,
    val devices: Collection<String>,
    val isAtLocation: Boolean,
    val lastAtLocationChangedAt: Long
)
