/*
 * Associates one person model with a collection of device models, held together as one value.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.core.model.PersonDomainModel
import com.galdenix.wifi.domain.device.model.DeviceDomainModel

data class PersonDevicesDomainModel(
    val person: PersonDomainModel,
    val devices: Collection<DeviceDomainModel>
)
