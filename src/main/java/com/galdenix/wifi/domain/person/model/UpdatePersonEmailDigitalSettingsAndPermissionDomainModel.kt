/*
 * Bundles everything needed to update one person in a single immutable value: which person, the
 * new email, TorreNix settings changes, a permission and a profile.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.core.model.PermissionDomainModel
import com.galdenix.wifi.domain.core.model.ProfileDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.UpdateTorreNixSettingsRequestDomainModel

data class UpdatePersonEmailDigitalSettingsAndPermissionDomainModel(
    val personId: String,
    val email: String,
    val updateTorreNixSettings: UpdateTorreNixSettingsRequestDomainModel,
    val permission: PermissionDomainModel,
    val profile: ProfileDomainModel
)
