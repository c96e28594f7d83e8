/*
 * Bundles the network id and statistics period used to request a guest list.
 */
package com.galdenix.common.data.wifizone.model.guestzone

data class GuestListRequestDataModel(
    val networkId: String,
    val periodFilter: NetworkStatisticsPeriodDataModel
)
