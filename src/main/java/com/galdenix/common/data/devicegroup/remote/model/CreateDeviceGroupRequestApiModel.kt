/*
 * Plain data holder pairing a network id, group name and device strings.
 */
package com.galdenix.common.data.devicegroup.remote.model

data class CreateDeviceGroupRequestApiModel(
    val networkId: String,
    val name: String,
    val devices: Collection<String>
)
