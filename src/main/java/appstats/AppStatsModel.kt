package appstats

/** A device's app time of a period as the screen shows it: the total and the apps, busiest first. */
data class AppStatsModel(
    val totalTimeSeconds: Long,
    val appUsages: List<AppUsage>,
) {
    data class AppUsage(val title: String, val timeSeconds: Long)
}
