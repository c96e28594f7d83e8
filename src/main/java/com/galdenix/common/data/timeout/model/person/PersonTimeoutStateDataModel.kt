/*
 * Closed set of timeout states, each exposing a string id, so callers can branch exhaustively with
 * when.
 */
package com.galdenix.common.data.timeout.model.person

import com.galdenix.common.data.timeout.model.TemplateId

sealed class PersonTimeoutStateDataModel(
    open val id: String = TemplateId.NO_TIMEOUT.id
) {

    object NoTimeout : PersonTimeoutStateDataModel()

    /**
     * The id is fixed to CUSTOM's; the duration is held separately.
     */
    data class Custom(val durationInSeconds: Int) :
        PersonTimeoutStateDataModel(TemplateId.CUSTOM.id)

    data class Template(
        override val id: String
    ) : PersonTimeoutStateDataModel(id)
}
