/*
 * Identifies a freeze subject as a person or a device, both exposing one shared id.
 */
package com.galdenix.wifi.domain.freeze.model

/**
 * The base id is the personId for Person and the macAddress for Device.
 */
sealed class FreezeSubjectIdDomainModel(
    val id: String,
) {

    data class Person(
        val personId: String,
    ) : FreezeSubjectIdDomainModel(personId)

    data class Device(
        val macAddress: String,
    ) : FreezeSubjectIdDomainModel(macAddress)
}
