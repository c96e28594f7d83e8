/*
 * Holds detection devices split into stationary and portable collections; nothing here stops a
 * device appearing in both.
 */
package com.galdenix.wifi.domain.meldaro.model

data class MeldaRoDetectionDeviceGroupsDomainModel(
    val stationaryDevices: Collection<MeldaRoDetectionDeviceDomainModel>,
    val portableDevices: Collection<MeldaRoDetectionDeviceDomainModel>
)
