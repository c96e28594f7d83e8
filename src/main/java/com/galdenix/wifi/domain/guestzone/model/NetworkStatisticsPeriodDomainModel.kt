/*
 * Fixed set of exactly three statistics periods: day, month, six months.
 */
package com.galdenix.wifi.domain.guestzone.model

enum class NetworkStatisticsPeriodDomainModel {
    DAY, MONTH, SIX_MONTH
}
