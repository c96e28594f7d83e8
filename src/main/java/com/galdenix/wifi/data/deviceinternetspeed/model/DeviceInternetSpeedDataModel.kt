/*
 * Bundles one speed test result: download and upload speeds as strings, a Long timestamp, node id
 * and device MAC address.
 */
package com.galdenix.wifi.data.deviceinternetspeed.model

data class DeviceInternetSpeedDataModel(
    val downloadSpeed: String,
    val uploadSpeed: String,
    val speedTestTimestamp: Long,
    val nodeId: String,
    val deviceMacAddress: String
)
