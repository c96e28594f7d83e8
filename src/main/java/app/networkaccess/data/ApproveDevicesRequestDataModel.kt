/*
 * Pairs a network access id with a collection of device id strings for an approve-devices request.
 */
package app.networkaccess.data

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel

data class ApproveDevicesRequestDataModel(
    val networkId: NetworkAccessIdDataModel,
    val devicesIds: Collection<String>
)
