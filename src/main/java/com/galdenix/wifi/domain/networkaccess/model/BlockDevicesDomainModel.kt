/*
 * Wraps a collection of MAC address strings in a value-compared data class.
 */
package com.galdenix.wifi.domain.networkaccess.model

data class BlockDevicesDomainModel(
    val deviceMacAddresses: Collection<String>
)
