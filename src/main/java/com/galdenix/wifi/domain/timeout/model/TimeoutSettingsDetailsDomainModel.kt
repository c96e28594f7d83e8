/*
 * Timeout settings that group employee and device collections under a single duration in minutes.
 */
package com.galdenix.wifi.domain.timeout.model

data class TimeoutSettingsDetailsDomainModel(
    val employees: Collection<TimeoutSettingsEmployeeDomainModel>,
    val devices: Collection<TimeoutSettingsDeviceDomainModel>,
    val durationInMinutes: Int
)
