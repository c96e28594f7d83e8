/*
 * Holds one network's identifier, its purgatory flag and its devices' MAC addresses.
 */
package com.galdenix.common.data.networkaccess.model

data class NetworkAccessDetailsDataModel (
    val networkId: NetworkAccessIdDataModel,
    val isPurgatory: Boolean,
    val deviceMacAddresses: List<String>,
)
