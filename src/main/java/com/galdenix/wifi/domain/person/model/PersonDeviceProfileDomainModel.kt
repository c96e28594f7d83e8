/*
 * Pairs one profile model with its TorreNix settings as a single immutable value.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.core.model.ProfileDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.TorreNixSettingsDomainModel

data class PersonDeviceProfileDomainModel(
    val profile: ProfileDomainModel,
    val torreNixSettings: TorreNixSettingsDomainModel
)
