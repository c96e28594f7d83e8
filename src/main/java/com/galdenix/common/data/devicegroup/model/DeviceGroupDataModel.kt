package com.galdenix.common.data.devicegroup.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

/**
 * @param devicesMacAddresses is a list of devices (mac addresses) which belong to [id] group
 */
data class DeviceGroupDataModel(
    val id: String,
    val name: String,
    val networkId: NetworkAccessIdDataModel,
    val isSingleDeviceGroup: Boolean,
    val devicesMacAddresses: List<String>,
    val groupShares: Collection<String> = emptyList()
)
