package com.galdenix.wifi.domain.freeze.model

/** Morning or afternoon of a 12-hour clock time. */
enum class TwelveHourPeriodDomainModel {
    AM,
    PM,
}
