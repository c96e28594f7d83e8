package daterange

import kotlinx.datetime.LocalDateTime

/** One remote-connection event of a group, as the cloud sends it: its range and its period label. */
data class EventApiModel(
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?,
    val period: String?,
)
