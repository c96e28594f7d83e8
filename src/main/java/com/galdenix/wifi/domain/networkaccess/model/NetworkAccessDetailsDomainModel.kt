/*
 * A plain class rather than a data class, so two instances are equal only if they are the same
 * object.
 */
package com.galdenix.wifi.domain.networkaccess.model

class NetworkAccessDetailsDomainModel(
    val networkId: NetworkAccessIdDomainModel,
    val isPurgatory: Boolean,
    val deviceMacAddresses: List<String>
)
