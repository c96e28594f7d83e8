/*
 * Combines, for one person by ID, a TorreNix settings update, a permission and a profile, so all
 * three travel as one request value.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.core.model.PermissionDomainModel
import com.galdenix.wifi.domain.core.model.ProfileDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.UpdateTorreNixSettingsRequestDomainModel

data class UpdatePersonDigitalSettingsAndPermissionRequestDomainModel(
    val personId: String,
    val updateTorreNixSettings: UpdateTorreNixSettingsRequestDomainModel,
    val permission: PermissionDomainModel,
    val profile: ProfileDomainModel
)
