package appstats

/** A device's app time of a period as the screen shows it: the total and the apps, busiest first. */
data class AppStatsModel(
    val totalTimeSeconds: Long,
    val appUsages: List<AppUsage>,
) {
    data class AppUsage(val title: String, val timeSeconds: Long)

    /** The whole hours of the total ("2" for 2 h 35 min). */
    fun toTodaySoFarHourString(): String = (totalTimeSeconds / 3600).toString()

    /** The minutes past the whole hours, two digits ("05" for 2 h 5 min). */
    fun toTodaySoFarMinuteString(): String = "%02d".format(totalTimeSeconds % 3600 / 60)
}
