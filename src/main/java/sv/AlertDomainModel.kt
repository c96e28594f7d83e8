package sv

import java.util.Date

/** An alert about a device or pod, and whether the user snoozed it. */
data class AlertDomainModel(
    val type: AlertTypeDomainModel,
    val state: AlertStateDomainModel,
    val alertChangedAt: Date?,
    val snoozeUntil: Date?,
    val isSnoozed: Boolean,
) {
    enum class AlertTypeDomainModel { UNKNOWN, POOR_HEALTH }

    enum class AlertStateDomainModel { UNKNOWN, SNOOZE, IGNORE, PERFORMANCE_ACCEPTABLE, RESET }
}
