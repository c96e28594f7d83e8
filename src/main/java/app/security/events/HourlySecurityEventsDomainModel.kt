/*
 * Groups event counts for four security categories, each held as a list of per-day lists of Int
 * counts.
 */
package app.security.events

data class HourlySecurityEventsDomainModel(
    val adBlockingHourlyEventCountsPerDay: List<List<Int>>,
    val onlineProtectionHourlyEventCountsPerDay: List<List<Int>>,
    val contentAccessHourlyEventCountsPerDay: List<List<Int>>,
    val anomalyDetectionHourlyEventCountsPerDay: List<List<Int>>
)
