/*
 * Splits detection devices into stationary and portable collections of the same device model.
 */
package com.galdenix.common.data.meldaro.model

data class MeldaRoDetectionDeviceGroupsDataModel(
    val stationaryDevices: Collection<MeldaRoDetectionDeviceGroupDataModel>,
    val portableDevices: Collection<MeldaRoDetectionDeviceGroupDataModel>,
)
