package networkdata

import kotlinx.datetime.LocalDateTime

/** A scheduled password invitation as the cloud sends it; any field may be missing. */
data class ScheduleInput(
    val password: String?,
    val scheduleInterval: Int?,
    val phoneNumber: String?,
    val message: String?,
    val scheduleStartDate: LocalDateTime?,
)
