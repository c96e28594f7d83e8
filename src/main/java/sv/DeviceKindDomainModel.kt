package sv

/** What kind of device the cloud recognised, and how sure it is. */
data class DeviceKindDomainModel(
    val id: String?,
    val name: String?,
    val icon: String?,
    val score: Float,
    val category: String?,
    val brand: String?,
    val model: String?,
    val source: String?,
    val confidence: Float,
    val stationary: Boolean,
)
