/*
 * Describes a request to put a person in timeout, either with an explicit length in seconds or by
 * referring to a template by id.
 */
package com.galdenix.wifi.domain.timeout.model.person

/**
 * Marks a duration that was never given.
 */
const val INVALID_DURATION = -1

sealed class PersonTimeoutRequestDomainModel(
    open val personId: String,
    open val durationInSeconds: Int = INVALID_DURATION
) {
    data class CustomTimeout(override val personId: String, override val durationInSeconds: Int) :
        PersonTimeoutRequestDomainModel(personId, durationInSeconds)

    /**
     * A template request passes no duration to the base class, so its durationInSeconds is always
     * INVALID_DURATION (-1).
     */
    data class Template(val templateId: String, override val personId: String) :
        PersonTimeoutRequestDomainModel(personId)
}
