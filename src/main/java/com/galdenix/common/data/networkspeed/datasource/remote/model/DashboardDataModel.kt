/*
 * Pairs the latest speed test result with a plain auto-run flag, and unlike the API model it
 * carries no provider name.
 */
package com.galdenix.common.data.networkspeed.datasource.remote.model

import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel

data class DashboardDataModel(
    val latestSpeedTestResult: NetworkSpeedResultsDataModel,
    val isAutoRunSpeedTestEnabled: Boolean,
)
