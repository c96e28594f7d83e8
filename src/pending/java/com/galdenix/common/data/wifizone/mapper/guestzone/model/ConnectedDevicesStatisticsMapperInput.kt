/*
 * Pairs connected-device statistics from the API with a period filter, so a mapper gets both as
 * one input value.
 */
package com.galdenix.common.data.wifizone.mapper.guestzone.model

import com.galdenix.common.data.wifizone.model.guestzone.ConnectedDevicesStatisticsApiModel
import com.galdenix.common.data.wifizone.model.guestzone.NetworkStatisticsPeriodDataModel

data class ConnectedDevicesStatisticsMapperInput(
    val connectedDevicesStatistics: ConnectedDevicesStatisticsApiModel,
    val periodFilter: NetworkStatisticsPeriodDataModel
)
