/*
 * Gives a person's current timeout: none, a template referenced by id, or a custom length in
 * seconds.
 */
package com.galdenix.wifi.domain.timeout.model.person

sealed class PersonTimeoutStateDomainModel {
    object NoTimeout : PersonTimeoutStateDomainModel()
    data class Template(val id: String) : PersonTimeoutStateDomainModel()
    data class Custom(val durationInSeconds: Int) : PersonTimeoutStateDomainModel()
}
