/*
 * Closed set of network security modes, each a singleton, so a when over them can be exhaustive.
 */
package com.galdenix.wifi.domain.setupnetwork.model

sealed class WpaModeDomainModel {
    object Open: WpaModeDomainModel()
    object Wpa1Wpa2: WpaModeDomainModel()
    object Wpa3: WpaModeDomainModel()
    object Wpa2Wpa3: WpaModeDomainModel()
    object Wpa2: WpaModeDomainModel()
    /**
     * Used as the default mode in SetupWifiRequestDomainModel.
     */
    object Unknown: WpaModeDomainModel()
}
