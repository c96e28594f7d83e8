/*
 * Like the API request but typed: the network id is a NetworkAccessIdDataModel, and devices are
 * MAC strings.
 */
package com.galdenix.common.data.devicegroup.remote.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

class CreateDeviceGroupRequestDataModel(
    val name: String,
    val networkId: NetworkAccessIdDataModel,
    val deviceMacs: Collection<String>
)
