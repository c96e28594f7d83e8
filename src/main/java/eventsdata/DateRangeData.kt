package eventsdata

/** A date range in epoch milliseconds; an end that the cloud did not send stays null. */
data class DateRangeData(
    val startEpoch: Long?,
    val endEpoch: Long?,
)
