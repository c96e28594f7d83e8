/*
 * Mutable holder for a time template; the defaults give an UNDEFINED, disabled template with no
 * schedules and an empty name.
 */
package com.galdenix.wifi.domain.timeout.model

data class TimeTemplateDomainModel(
    var id: TemplateType = TemplateType.UNDEFINED,
    var enable: Boolean = false,
    var schedules: List<ScheduleDomainModel> = emptyList(),
    var customSchedules: List<ScheduleDomainModel> = emptyList(),
    var deleteAllExceptSuspend: Boolean = false,
    var name: String = "",
)
