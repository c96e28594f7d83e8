package daterange

import kotlinx.datetime.LocalDateTime

/** A date range as the cloud sends it for a remote-access group; either end may be missing. */
data class OptionalDateRangeRequest(
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?,
)
