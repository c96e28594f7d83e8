/*
 * Carries one device, named by MAC address in a source network, and the device MACs and group ids
 * it targets in another network.
 */
package com.galdenix.common.data.devicegroup.remote.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class UpdateDeviceShareAccessRequestDataModel(
    val fromNetworkId: NetworkAccessIdDataModel,
    val toNetworkId: NetworkAccessIdDataModel,
    val fromDeviceMacAddress: String,
    val toDeviceMacAddresses: Collection<String>,
    val toGroupIds: Collection<String>
)
