/*
 * Maps weekdays to short names and numbers, from Monday as 1 through Sunday as 7.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable enum class DaysOfTheWeekApiModel(
    val dayName: String, val value: Int
) {
    /**
     * Each SerialName is its value as text, so Friday serializes as "5".
     */
    @SerialName("1") Monday("Mon", 1), @SerialName("2") Tuesday(
        "Tue", 2
    ),
    @SerialName("3") Wednesday("Wed", 3), @SerialName("4") Thursday(
        "Thu", 4
    ),
    @SerialName("5") Friday("Fri", 5), @SerialName("6") Saturday(
        "Sat", 6
    ),
    @SerialName("7") Sunday("Sun", 7)
}
