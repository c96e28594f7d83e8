/*
 * Gathers the input for creating a person in one immutable value. The digital shield settings
 * reuse the settings update request type, and devices are given as MAC address strings rather than
 * device models.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.core.model.PermissionDomainModel
import com.galdenix.wifi.domain.core.model.ProfileDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.UpdateTorreNixSettingsRequestDomainModel

data class CreatePersonDomainModel(
    val name: String,
    val email: String,
    val imageUrl: String,
    val profile: ProfileDomainModel,
    val digitalShieldSettings: UpdateTorreNixSettingsRequestDomainModel,
    val deviceMacAddresses: Collection<String>,
    val permission: PermissionDomainModel
)
