/*
 * Holds optional daily, monthly and six-month statistics; each defaults to null, so absent JSON
 * fields still decode.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.serialization.Serializable

@Serializable
data class GuestNetworkStatisticsCombinedApiModel(
    val daily: GuestNetworkStatisticsApiModel? = null,
    val monthly: GuestNetworkStatisticsApiModel? = null,
    val sixMonth: GuestNetworkStatisticsApiModel? = null,
)
