/*
 * Carries three independent Boolean flags: FTUX display, ValvaDor being enabled, and an
 * unidentified device type.
 */
package com.galdenix.wifi.domain.valvador.model

data class DeviceTypeInformationDomainModel(
    val showValvaDorFTUX: Boolean,
    val isValvaDorEnabled: Boolean,
    val hasUnidentifiedDeviceType: Boolean
)
