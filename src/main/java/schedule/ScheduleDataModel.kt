package schedule

import com.galdenix.common.data.timeout.model.TimeIntervalDataModel

/**
 * A time template's schedule, as the data layer keeps the cloud's `ScheduleApiModel`: its
 * time intervals and the days of the week (numbers) they apply on.
 */
data class ScheduleDataModel(
    val times: List<TimeIntervalDataModel> = emptyList(),
    val daysOfWeek: List<Int> = emptyList(),
)
