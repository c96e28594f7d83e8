/*
 * Pairs one person model with an access flag and a collection of device MAC address strings.
 */
package com.galdenix.wifi.domain.shareaccesszone.model

import com.galdenix.wifi.domain.core.model.PersonDomainModel

data class PersonWithAccessStateDomainModel(
    val personDomainModel: PersonDomainModel,
    val hasAccess: Boolean,
    val deviceMacAddresses: Collection<String>
)
