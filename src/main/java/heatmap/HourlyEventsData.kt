package heatmap

/**
 * A month of hourly event counts per protection kind, as the guard-events heat map filters them:
 * one row per day, one count per hour.
 */
data class HourlyEventsData(
    val adBlocking: List<List<Int>>,
    val onlineProtection: List<List<Int>>,
    val contentAccess: List<List<Int>>,
    val anomalyDetection: List<List<Int>>
)
