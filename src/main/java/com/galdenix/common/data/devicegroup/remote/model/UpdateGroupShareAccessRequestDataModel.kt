/*
 * Matches the device request except that the source is a group id in the source network rather
 * than a device MAC.
 */
package com.galdenix.common.data.devicegroup.remote.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class UpdateGroupShareAccessRequestDataModel(
    val fromNetworkId: NetworkAccessIdDataModel,
    val toNetworkId: NetworkAccessIdDataModel,
    val fromGroupId: String,
    val toDeviceMacAddresses: Collection<String>,
    val toGroupIds: Collection<String>
)
