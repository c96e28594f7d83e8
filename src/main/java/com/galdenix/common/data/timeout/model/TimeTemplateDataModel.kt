/*
 * Mutable timeout template that holds a template type, an enabled flag, regular and custom
 * schedule lists, and a name.
 */
package com.galdenix.common.data.timeout.model

import com.galdenix.wifi.domain.timeout.model.TemplateType
import schedule.ScheduleDataModel

/**
 * Every field has a default, so a no-argument instance is UNDEFINED, disabled, unnamed and has no
 * schedules.
 */
data class TimeTemplateDataModel(
    var id: TemplateType = TemplateType.UNDEFINED,
    var enable: Boolean = false,
    var schedules: List<ScheduleDataModel> = emptyList(),
    var customSchedules: List<ScheduleDataModel> = emptyList(),
    var deleteAllExceptSuspend: Boolean = false,
    var name: String = ""
)
