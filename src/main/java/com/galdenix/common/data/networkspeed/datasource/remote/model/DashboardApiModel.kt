/*
 * Deserializes the speed dashboard payload, with SerialName mapping the JSON keys mostRecent,
 * autoRun and isp onto clearer property names.
 */
package com.galdenix.common.data.networkspeed.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three properties has a default, so decoding fails when any of those keys is absent.
 */
@Serializable
data class DashboardApiModel(
    @SerialName("mostRecent")
    val latestSpeedTestResult: NetworkSpeedResultsApiModel,
    @SerialName("autoRun")
    val autoRunSettings: AutoRunSpeedTestSettingsApiModel,
    @SerialName("isp")
    val internetServiceProvider: String,
)
