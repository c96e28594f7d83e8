package history

/** One event of the home security history (homesecurity/events/history): what kind, when, from which device. */
data class LiveHistoryEvent(
    val category: String? = null,
    val createdAt: String? = null,
    val mac: String? = null
)
