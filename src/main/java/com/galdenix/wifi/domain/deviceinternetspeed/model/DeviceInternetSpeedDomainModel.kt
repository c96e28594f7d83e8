/*
 * Models a device's internet speed state as one of three cases, so callers can match all of them
 * in a when expression.
 */
package com.galdenix.wifi.domain.deviceinternetspeed.model

sealed class DeviceInternetSpeedDomainModel {
    data class DeviceInternetSpeedResult(
        val downloadSpeed: String,
        val uploadSpeed: String,
        val speedTestTimestamp: Long,
        val nodeId: String
    ) : DeviceInternetSpeedDomainModel()
    object NoDeviceInternetSpeedResult : DeviceInternetSpeedDomainModel()
    object DeviceInternetSpeedTestDisabled : DeviceInternetSpeedDomainModel()
}
