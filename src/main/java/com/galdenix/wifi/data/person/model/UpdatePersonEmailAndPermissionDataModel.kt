/*
 * Groups a person id, email, permission and profile, with generated equals and copy.
 */
package com.galdenix.wifi.data.person.model

data class UpdatePersonEmailAndPermissionDataModel(
    val personId: String,
    val email: String,
    val permission: PermissionDataModel,
    val profile: ProfileDataModel
)
