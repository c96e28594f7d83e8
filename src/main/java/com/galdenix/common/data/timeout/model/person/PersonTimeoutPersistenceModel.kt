/*
 * Serializable stored timeout for one person, with template defaulting to NO_TIMEOUT and an empty
 * expiry string.
 */
package com.galdenix.common.data.timeout.model.person

import com.galdenix.common.data.timeout.model.TemplateId
import kotlinx.serialization.Serializable

private const val UNTIL_MIDNIGHT_ALTERNATIVE = "UNTIL_MIDNIGHT"

@Serializable
data class PersonTimeoutPersistenceModel(
    val personId: String,
    val templateId: TemplateId = TemplateId.NO_TIMEOUT,
    val expiresAt: String = ""
) {
    companion object {
        fun fromTemplateId(id: String): TemplateId = when (id) {
            TemplateId.CUSTOM.id -> TemplateId.CUSTOM
            // Both the enum's own id and this alias map to UNTIL_MIDNIGHT; any other string, even
            // empty, yields NO_TIMEOUT.
            TemplateId.UNTIL_MIDNIGHT.id, UNTIL_MIDNIGHT_ALTERNATIVE -> TemplateId.UNTIL_MIDNIGHT
            else -> TemplateId.NO_TIMEOUT
        }
    }
}
