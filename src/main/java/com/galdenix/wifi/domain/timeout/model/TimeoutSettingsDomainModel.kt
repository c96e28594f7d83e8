/*
 * Groups employee and device timeouts with a duration in minutes; every field defaults to empty or
 * zero.
 */
package com.galdenix.wifi.domain.timeout.model

data class TimeoutSettingsDomainModel(
    val employees: Collection<EmployeeTimeoutDomainModel> = emptyList(),
    val devices: Collection<DeviceTimeoutDomainModel> = emptyList(),
    val durationInMinutes: Int = 0
)
