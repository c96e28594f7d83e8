package sv

/** A span of a day, from start to end. */
data class TimeIntervalDomainModel(
    val start: String?,
    val end: String?,
)
