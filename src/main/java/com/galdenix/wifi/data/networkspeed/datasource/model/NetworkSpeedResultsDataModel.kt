package com.galdenix.wifi.data.networkspeed.datasource.model

/** The result of a speed test: none yet, or the speeds measured and when and where. */
sealed class NetworkSpeedResultsDataModel {
    object NoResults : NetworkSpeedResultsDataModel()
    data class Results(
        val downloadSpeed: Float,
        val uploadSpeed: Float,
        val serverLocation: String?,
        val runAt: Long,
    ) : NetworkSpeedResultsDataModel()
}
