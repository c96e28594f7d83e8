/*
 * Holds daily, weekly and monthly speed histories together with one internet service provider
 * name.
 */
package com.galdenix.wifi.domain.home.model

data class NetworkSpeedHistoriesDomainModel(
    val internetServiceProvider: String,
    val dailyNetworkSpeedHistory: NetworkSpeedHistoryDomainModel,
    val weeklyNetworkSpeedHistory: NetworkSpeedHistoryDomainModel,
    val monthlyNetworkSpeedHistory: NetworkSpeedHistoryDomainModel
)
