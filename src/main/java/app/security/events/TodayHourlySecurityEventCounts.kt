/*
 * Holds one flat Int list per security category, without the per-day nesting the domain model
 * uses.
 */
package app.security.events

class TodayHourlySecurityEventCounts(
    val adBlockingHourlyEventCountsForToday: List<Int>,
    val onlineProtectionHourlyEventCountsForToday: List<Int>,
    val contentAccessHourlyEventCountsPerForToday: List<Int>,
    val anomalyDetectionHourlyEventCountsForToday: List<Int>
)
