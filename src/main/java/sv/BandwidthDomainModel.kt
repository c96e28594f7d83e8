package sv

/** A device's data use over the day, week and month. */
data class BandwidthDomainModel(
    val daily: ConsumptionPeriodDomainModel?,
    val weekly: ConsumptionPeriodDomainModel?,
    val monthly: ConsumptionPeriodDomainModel?,
)
