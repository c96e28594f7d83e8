/*
 * Models guest details as absent or present; an exhaustive when must handle both NoResult and
 * Result.
 */
package com.galdenix.wifi.domain.settings.location.model

sealed class GuestWifiNetworkDetailsDomainModel {
    object NoResult : GuestWifiNetworkDetailsDomainModel()
    data class Result(
        val guestWifiNetworkDetails: NetworkDetailsDomainModel,
        val limitedAccessMoreInfoUrl: String
    ) : GuestWifiNetworkDetailsDomainModel()
}
