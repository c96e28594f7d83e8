/*
 * Holds the same devices, employees and duration fields as the settings model, marked serializable
 * so they can be encoded.
 */
package com.galdenix.common.data.timeout.model

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutDataModel
import kotlinx.serialization.Serializable

@Serializable
data class TimeoutSettingsLocalPersistenceModel(
    val devices: Collection<DeviceTimeoutDataModel>,
    val employees: Collection<EmployeeTimeoutDataModel>,
    val durationInMinutes: Int
)
