package com.galdenix.common.data.timeout.model

import kotlinx.serialization.Serializable

/**
 * One of the cloud's time templates of a freeze: its id (which names its type), its name and
 * whether it is on.
 */
@Serializable
data class TimeTemplateApiModel(
    val id: String,
    val name: String? = null,
    val enable: Boolean = false
) {
    /** The kinds of template, under the names the cloud gives them in template ids. */
    enum class TemplateTypeApiModel(val apiName: String) {
        GatewayManaged("gatewayManaged"),
        UntilMidnight("untilMidnight"),
        Forever("forever"),
        SchoolNights("schoolNights"),
        BedTime("bedTime"),
        Suspend("suspend"),
        Custom("custom");

        companion object {
            /** The type named [value], or null when the cloud sent a name this app does not know. */
            fun fromValue(value: String?): TemplateTypeApiModel? = entries.firstOrNull { it.apiName == value }
        }
    }
}
