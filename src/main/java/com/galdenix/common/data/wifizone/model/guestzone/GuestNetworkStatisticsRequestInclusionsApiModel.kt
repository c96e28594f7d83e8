/*
 * Describes which statistics to fetch for each period. The lists are serialized under the keys
 * daily, monthly and sixMonth, and each defaults to null when not given.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GuestNetworkStatisticsRequestInclusionsApiModel(
    @SerialName("daily") val dailyStatisticsToFetch: List<String>? = null,
    @SerialName("monthly") val monthlyStatisticsToFetch: List<String>? = null,
    @SerialName("sixMonth") val sixMonthStatisticsToFetch: List<String>? = null,
)
