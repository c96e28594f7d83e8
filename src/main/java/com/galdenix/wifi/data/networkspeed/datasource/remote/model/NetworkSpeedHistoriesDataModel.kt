/*
 * Groups one provider name with its daily, weekly and monthly speed histories in a single value.
 */
package com.galdenix.wifi.data.networkspeed.datasource.remote.model

data class NetworkSpeedHistoriesDataModel(
    val internetServiceProvider: String,
    val dailyNetworkSpeedHistory: NetworkSpeedHistoryDataModel,
    val weeklyNetworkSpeedHistory: NetworkSpeedHistoryDataModel,
    val monthlyNetworkSpeedHistory: NetworkSpeedHistoryDataModel
)
