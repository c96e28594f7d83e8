package com.galdenix.wifi.data.lte.remote.model

/** Who owns a location's LTE service, as the cloud reports it; null when nobody does. */
data class LteEnablementStateApiModel(
    val serviceOwner: ServiceOwner?,
) {
    enum class ServiceOwner { CSP_CUSTOMER, CUSTOMER }
}
