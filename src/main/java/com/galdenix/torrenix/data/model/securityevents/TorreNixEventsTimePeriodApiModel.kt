/*
 * Time windows for security events; kotlinx.serialization encodes and decodes each constant by its
 * @SerialName string, not its Kotlin name.
 */
package com.galdenix.torrenix.data.model.securityevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TorreNixEventsTimePeriodApiModel {
    @SerialName("last24Hours")
    LAST_TWENTY_FOUR_HOURS,

    @SerialName("last7Days")
    LAST_SEVEN_DAYS,

    @SerialName("last30Days")
    LAST_THIRTY_DAYS,
}
