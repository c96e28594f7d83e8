package sv

/** The type a device was given: category, brand and model. */
data class DeviceTypeDomainModel(
    val category: String?,
    val brand: String?,
    val model: String?,
)
