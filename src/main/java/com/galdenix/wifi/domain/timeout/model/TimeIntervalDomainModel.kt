/*
 * Interval bounds are kept as plain strings, with no parsing or start-before-end check.
 */
package com.galdenix.wifi.domain.timeout.model

data class TimeIntervalDomainModel(
    val start: String,
    val end: String
)
