package sv

/** The health score and status of a device or pod. */
data class HealthDomainModel(
    val score: Float,
    val status: HealthStatusDomainModel,
) {
    enum class HealthStatusDomainModel { UNKNOWN, EXCELLENT, GOOD, FAIR, POOR, CALCULATING, NOT_CONNECTED }
}
