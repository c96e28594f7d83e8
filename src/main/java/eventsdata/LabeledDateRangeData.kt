package eventsdata

/** A date range in epoch milliseconds with the label of its period. */
data class LabeledDateRangeData(
    val startEpoch: Long?,
    val endEpoch: Long?,
    val period: String,
)
