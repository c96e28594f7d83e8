/*
 * Groups device and employee timeout entries under one shared duration in minutes.
 */
package com.galdenix.common.data.timeout.model

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutDataModel

data class TimeoutSettingsDataModel(
    val devices: Collection<DeviceTimeoutDataModel>,
    val employees: Collection<EmployeeTimeoutDataModel>,
    val durationInMinutes: Int
)
