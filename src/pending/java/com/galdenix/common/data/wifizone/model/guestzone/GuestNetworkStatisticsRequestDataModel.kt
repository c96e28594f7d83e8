/*
 * Request for one network's statistics over a period, naming which statistic kinds to fetch.
 */
package com.galdenix.common.data.wifizone.model.guestzone

data class GuestNetworkStatisticsRequestDataModel(
    val networkId: String,
    val periodFilter: NetworkStatisticsPeriodDataModel,
    val statisticsToFetch: List<NetworkStatisticsFilterDataModel>,
)
