/*
 * Groups a dashboard with separate day, week and month speed histories in one serializable shape.
 */
package com.galdenix.wifi.data.networkspeed.datasource.remote.model

import com.galdenix.common.data.networkspeed.datasource.remote.model.DashboardApiModel
import kotlinx.serialization.Serializable

/**
 * Decoding requires the dashboard, day, week and month keys, because none has a default.
 */
@Serializable
data class NetworkSpeedHistoriesApiModel(
    val dashboard: DashboardApiModel,
    val day: NetworkSpeedHistoryApiModel,
    val week: NetworkSpeedHistoryApiModel,
    val month: NetworkSpeedHistoryApiModel,
)
