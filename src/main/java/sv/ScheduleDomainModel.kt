package sv

import com.galdenix.residential.domain.core.model.DayOfWeekDomainModel

/** The days and times of a freeze schedule. */
data class ScheduleDomainModel(
    val times: List<TimeIntervalDomainModel>?,
    val daysOfWeek: List<DayOfWeekDomainModel>?,
    val startTime: String?,
    val endTime: String?,
)
