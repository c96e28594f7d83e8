/*
 * Request data carrying the MAC addresses of the devices to block.
 */
package com.galdenix.common.data.devicegroup.model

data class BlockDeviceRequestDataModel(
    val deviceMacAddresses: Collection<String>
)
