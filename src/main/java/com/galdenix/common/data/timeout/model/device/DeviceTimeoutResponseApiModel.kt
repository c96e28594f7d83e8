/*
 * Serializable shape of a device's timeout state; schedules has a default, so input lacking it
 * decodes with an empty collection, while the other properties are required.
 */
package com.galdenix.common.data.timeout.model.device

import com.galdenix.common.data.timeout.model.TimeoutAutoExpireApiModel
import com.galdenix.common.data.timeout.model.TimeoutTemplateApiModel
import com.galdenix.wifi.data.timeout.model.device.ScheduleIdApiModel
import kotlinx.serialization.Serializable

@Serializable
data class DeviceTimeoutResponseApiModel(
    val frozen: Boolean,
    val suspended: TimeoutTemplateApiModel,
    val timeTemplates: List<TimeoutTemplateApiModel>,
    val autoExpire: TimeoutAutoExpireApiModel,
    val schedules: Collection<ScheduleIdApiModel> = emptyList()
)
