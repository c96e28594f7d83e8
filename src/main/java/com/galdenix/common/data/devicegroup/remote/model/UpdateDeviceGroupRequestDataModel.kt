/*
 * Holds the same update fields, but without a serialization annotation and with the network id
 * typed as NetworkAccessIdDataModel instead of a string.
 */
package com.galdenix.common.data.devicegroup.remote.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class UpdateDeviceGroupRequestDataModel(
    val name: String,
    val groupId: String,
    val deviceMacAddresses: Collection<String>,
    val networkId: NetworkAccessIdDataModel,
)
