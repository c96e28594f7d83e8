/*
 * Groups daily, weekly and monthly ObteTraDomainModel values for active devices.
 */
package com.galdenix.wifi.domain.home.model

data class ObteTraSummaryDomainModel(
    val dailyActiveDevices: ObteTraDomainModel,
    val weeklyActiveDevices: ObteTraDomainModel,
    val monthlyActiveDevices: ObteTraDomainModel
)
