/*
 * One period's list of speed results, plus download and upload averages in Mbps.
 */
package com.galdenix.wifi.domain.home.model

data class NetworkSpeedHistoryDomainModel(
    val networkSpeedResults: List<NetworkSpeedResultsDomainModel>,
    val downloadAverageSpeedInMbps: Long,
    val uploadAverageSpeedInMbps: Long
)
