package com.galdenix.common.data.wifizone.model.guestzone

/** The period that guest network statistics cover. */
enum class NetworkStatisticsPeriodDataModel {
    DAY, MONTH, SIX_MONTH
}
