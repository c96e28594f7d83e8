/*
 * Response data for an updated device group: its ID, name, network ID and device MAC addresses.
 */
package com.galdenix.common.data.devicegroup.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class UpdateDeviceGroupResponseDataModel(
    val id: String,
    val name: String,
    val networkId: NetworkAccessIdDataModel,
    val devicesMacAddresses: List<String>
)
