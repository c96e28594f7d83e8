/*
 * Describes a speed history payload that is decoded with kotlinx.serialization.
 */
package com.galdenix.wifi.data.networkspeed.datasource.remote.model

import com.galdenix.common.data.networkspeed.datasource.remote.model.NetworkSpeedResultsApiModel
import kotlinx.serialization.Serializable

/**
 * The results list is read from the field named chart.
 */
@Serializable
data class NetworkSpeedHistoryApiModel(
    val chart: List<NetworkSpeedResultsApiModel>
)
