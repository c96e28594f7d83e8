/*
 * Pairs a single speed result with its internet service provider.
 */
package com.galdenix.wifi.domain.home.model

data class NetworkSpeedInformationDomainModel(
    val networkSpeedResults: NetworkSpeedResultsDomainModel,
    val internetServiceProvider: String
)
