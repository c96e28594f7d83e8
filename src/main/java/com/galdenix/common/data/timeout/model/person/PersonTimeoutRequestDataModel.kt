/*
 * Request shapes for timing out a person: a named template or a custom length in seconds, both
 * exposing personId and durationInSeconds through the sealed base.
 */
package com.galdenix.common.data.timeout.model.person

/**
 * Sentinel value; Template requests always carry it, because their length comes from the template
 * id instead.
 */
internal const val INVALID_DURATION = -1

internal sealed class PersonTimeoutRequestDataModel(
    open val personId: String,
    open val durationInSeconds: Int = INVALID_DURATION
) {
    data class Template(
        val templateId: String,
        override val personId: String
    ): PersonTimeoutRequestDataModel(
        durationInSeconds = INVALID_DURATION,
        personId = personId
    )

    data class CustomTimeout(
        override val personId: String,
        override val durationInSeconds: Int
    ): PersonTimeoutRequestDataModel(
        durationInSeconds = durationInSeconds,
        personId = personId
    )
}
