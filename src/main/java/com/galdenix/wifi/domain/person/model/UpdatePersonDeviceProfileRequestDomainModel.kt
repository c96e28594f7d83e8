/*
 * Requests a device profile for one person, sent together with TorreNix settings changes in a
 * single value.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.core.model.ProfileDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.UpdateTorreNixSettingsRequestDomainModel

data class UpdatePersonDeviceProfileRequestDomainModel(
    val personId: String,
    val profile: ProfileDomainModel,
    val torreNixSettings: UpdateTorreNixSettingsRequestDomainModel
)
