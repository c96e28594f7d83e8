/*
 * Models a request to change a person's primary device, as a sealed class, so a `when` over it can
 * cover both choosing a device by id and clearing the choice.
 */
package com.galdenix.wifi.domain.person.model

sealed class UpdatePrimaryDeviceRequestDomainModel(val personId: String) {
    class DeviceSelected(
        personId: String,
        val primaryDeviceId: String
    ) : UpdatePrimaryDeviceRequestDomainModel(personId = personId)
    class DeviceUnselected(
        personId: String
    ) : UpdatePrimaryDeviceRequestDomainModel(personId = personId)
}
