/*
 * Pairs a list of speed results with the download and upload averages, held as whole Mbps.
 */
package com.galdenix.wifi.data.networkspeed.datasource.remote.model

import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel

data class NetworkSpeedHistoryDataModel(
    val networkSpeedResults: List<NetworkSpeedResultsDataModel>,
    val downloadAverageSpeedInMbps: Long,
    val uploadAverageSpeedInMbps: Long
)
