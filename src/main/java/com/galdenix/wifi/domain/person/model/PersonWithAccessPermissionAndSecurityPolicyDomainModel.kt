/*
 * Bundles a person with their access type and TorreNix settings into one read-only value, with
 * generated equality and copy.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.core.model.PersonDomainModel
import com.galdenix.wifi.domain.settings.torrenix.model.TorreNixSettingsDomainModel

data class PersonWithAccessPermissionAndSecurityPolicyDomainModel(
    val person: PersonDomainModel,
    val accessType: AccessTypeDomainModel,
    val torreNixSettings: TorreNixSettingsDomainModel
)
