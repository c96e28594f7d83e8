/*
 * Bundles network speed results with the internet service provider's name as one value.
 */
package com.galdenix.wifi.data.networkspeed.datasource.model

data class NetworkSpeedInformationDataModel(
    val networkSpeedResults: NetworkSpeedResultsDataModel,
    val internetServiceProvider: String,
)
