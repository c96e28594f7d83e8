/*
 * Request data describing a device group by its network ID, its name and its device strings.
 */
package com.galdenix.common.data.devicegroup.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class DeviceGroupRequestDataModel(
    val networkId: NetworkAccessIdDataModel,
    val name: String,
    val devices: List<String>
)
