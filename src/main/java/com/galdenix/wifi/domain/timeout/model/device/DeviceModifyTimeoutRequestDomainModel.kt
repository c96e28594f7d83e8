/*
 * Bundles a device MAC address with a TimeoutSettingsModifier as the input for changing that
 * device's timeouts.
 */
package com.galdenix.wifi.domain.timeout.model.device

import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier

data class DeviceModifyTimeoutRequestDomainModel(
    val macAddress: String,
    val timeoutSettingsModifier: TimeoutSettingsModifier,
)
