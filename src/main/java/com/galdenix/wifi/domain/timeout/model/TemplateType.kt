package com.galdenix.wifi.domain.timeout.model

/** The kind of time template a freeze (timeout) follows. */
enum class TemplateType {
    UNDEFINED,
    CUSTOM,
    FOREVER,
    UNTIL_MIDNIGHT,
    BED_TIME,
    BED_NIGHT,
    SCHOOL_NIGHTS,
    SUSPEND,
    GATEWAY_MANAGED,
}
