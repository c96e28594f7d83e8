package sv

/** A freeze template: its kind, whether it is on, and its schedules. */
data class TimeTemplateDomainModel(
    val id: TemplateTypeDomainModel?,
    val enable: Boolean,
    val schedules: List<ScheduleDomainModel>?,
    val customSchedules: List<ScheduleDomainModel>?,
    val isDeleteAllExceptSuspended: Boolean,
) {
    enum class TemplateTypeDomainModel { GATEWAY_MANAGED, UNTIL_MIDNIGHT, FOREVER, SCHOOL_NIGHTS, BED_NIGHT, SUSPEND, CUSTOM }
}
