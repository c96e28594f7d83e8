package com.galdenix.wifi.domain.timeout.model

import as0.l_2

/**
 * Every field has a default, so the no-argument constructor works.
 */
data class TimeoutSettingsDomainModel(
    val employees: Collection<EmployeeTimeoutDomainModel> = l_2.d(),
    val devices: Collection<DeviceTimeoutDomainModel> = l_2.d(),
    val durationInMinutes: Int = 0
)
