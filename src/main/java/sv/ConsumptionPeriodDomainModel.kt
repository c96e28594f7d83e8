package sv

/** Data downloaded and uploaded in one period, each with its unit. */
data class ConsumptionPeriodDomainModel(
    val download: Float,
    val downloadUnits: DataUnitDomainModel,
    val upload: Float,
    val uploadUnits: DataUnitDomainModel,
)
