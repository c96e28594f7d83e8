/*
 * Sealed set of six singleton connection types, so a when over it needs no else branch.
 */
package com.galdenix.wifi.domain.outsidehomeprotection.model

sealed class ConnectionTypeDomainModel {
    object Wifi : ConnectionTypeDomainModel()
    object Cellular : ConnectionTypeDomainModel()
    object None : ConnectionTypeDomainModel()
    object All : ConnectionTypeDomainModel()
    object Roaming : ConnectionTypeDomainModel()
    object NotAvailable : ConnectionTypeDomainModel()
}
