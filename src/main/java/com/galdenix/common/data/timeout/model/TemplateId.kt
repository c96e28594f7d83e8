package com.galdenix.common.data.timeout.model

/**
 * The timeout template a device or person is paused with, by the [id] the cloud and the stored
 * state use. UNTIL_MIDNIGHT_ALTERNATIVE is the other spelling that stored states may carry.
 */
enum class TemplateId(val id: String) {
    NO_TIMEOUT("noTimeout"),
    UNTIL_MIDNIGHT("untilMidnight"),
    UNTIL_MIDNIGHT_ALTERNATIVE("UNTIL_MIDNIGHT"),
    CUSTOM("custom")
}
