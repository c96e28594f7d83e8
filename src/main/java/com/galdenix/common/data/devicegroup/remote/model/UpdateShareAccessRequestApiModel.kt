/*
 * Serializable request body listing target group ids and target devices, each device given as a
 * network id string and MAC.
 */
package com.galdenix.common.data.devicegroup.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateShareAccessRequestApiModel(
    val groups: Collection<String>,
    val devices: Collection<DeviceInfoApiModel>
) {
    @Serializable
    data class DeviceInfoApiModel(
        val networkId: String,
        val mac: String
    )
}
