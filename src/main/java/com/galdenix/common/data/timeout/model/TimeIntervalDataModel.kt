/*
 * Holds a time interval whose start and end strings are both required and non-null.
 */
package com.galdenix.common.data.timeout.model

data class TimeIntervalDataModel(
    val start: String,
    val end: String,
)
