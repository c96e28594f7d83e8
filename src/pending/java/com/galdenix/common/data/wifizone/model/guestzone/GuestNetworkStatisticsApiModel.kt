/*
 * Describes the guest network statistics payload, which kotlinx.serialization decodes from keys
 * such as "sessionStats" and "dailyStats" into these properties.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits any key, for example one with only
 * "hourlyStats", still decodes and leaves the other statistics null.
 */
@Serializable
data class GuestNetworkStatisticsApiModel(
    @SerialName("sessionStats")
    val sessionStatistics: ConnectedDevicesSessionStatisticsApiModel? = null,
    @SerialName("guestAttributes")
    val guestsStatistics: ConnectedGuestsStatisticsApiModel? = null,
    @SerialName("hourlyStats")
    val connectedDevicesHourlyStatistics: ConnectedDevicesStatisticsApiModel? = null,
    @SerialName("dailyStats")
    val connectedDevicesDailyStatistics: ConnectedDevicesStatisticsApiModel? = null,
    @SerialName("monthlyStats")
    val connectedDevicesMonthlyStatistics: ConnectedDevicesStatisticsApiModel? = null,
    @SerialName("deviceCategories")
    val deviceCategoryStatistics: List<ConnectedDeviceCategoryStatisticsApiModel>? = null,
)
