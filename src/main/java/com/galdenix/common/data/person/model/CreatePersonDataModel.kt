/*
 * Holds the input for creating a person: name, email, image ID, an optional location ID, a
 * profile, device MAC addresses and a permission.
 */
package com.galdenix.common.data.person.model

import com.galdenix.wifi.data.person.model.PermissionDataModel
import com.galdenix.wifi.data.person.model.ProfileDataModel

data class CreatePersonDataModel(
    val name: String,
    val email: String,
    val imageId: String,
    val locationId: String?,
    val profile: ProfileDataModel,
    val deviceMacAddresses: Collection<String>,
    val permission: PermissionDataModel
)
