/*
 * Plain record of a network name, its connected device names and an encryption key.
 */
package com.galdenix.common.data.gatewayclaiming.datasource.model

data class GatewayNetworkDataModel(
    val name: String,
    val connectedDeviceNames: Collection<String>,
    val encryptionKey: String
)
