/*
 * Pairs guest-network statistics with a period filter as one mapper input; the statistics may be
 * null, but the filter is required.
 */
package com.galdenix.common.data.wifizone.mapper.guestzone.model

import com.galdenix.common.data.wifizone.model.guestzone.GuestNetworkStatisticsApiModel
import com.galdenix.common.data.wifizone.model.guestzone.NetworkStatisticsPeriodDataModel

data class GuestNetworkStatisticsMapperInput(
    val guestNetworkStatistics: GuestNetworkStatisticsApiModel?,
    val periodFilter: NetworkStatisticsPeriodDataModel
)
