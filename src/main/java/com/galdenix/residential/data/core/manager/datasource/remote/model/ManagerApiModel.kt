/*
 * Holds one manager entry from the managerList reply, with accessType and status parsed into enums
 * and createdAt kept as a raw string.
 */
package com.galdenix.residential.data.core.manager.datasource.remote.model

internal data class ManagerApiModel(
    val accessId: String,
    val managerId: String,
    val name: String,
    val email: String,
    val accessType: ManagerAccessTypeApiModel,
    val status: ManagerStatusApiModel,
    val createdAt: String,
    val locationId: String,
)
