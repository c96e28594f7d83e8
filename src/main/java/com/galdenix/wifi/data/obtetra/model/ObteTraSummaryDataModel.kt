/*
 * Data-layer summary holding unwrapped consumption data for daily, weekly and monthly periods.
 */
package com.galdenix.wifi.data.obtetra.model

class ObteTraSummaryDataModel(
    val dailyActiveDevices: ObteTraDataModel,
    val weeklyActiveDevices: ObteTraDataModel,
    val monthlyActiveDevices: ObteTraDataModel
)
