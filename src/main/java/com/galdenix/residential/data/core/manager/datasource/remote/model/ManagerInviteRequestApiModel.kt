/*
 * Body of the invite POST, carrying the invited person's email and name and the access level to
 * grant.
 */
package com.galdenix.residential.data.core.manager.datasource.remote.model

internal data class ManagerInviteRequestApiModel(
    val email: String,
    val name: String,
    val accessType: ManagerAccessTypeApiModel,
)
