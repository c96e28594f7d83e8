package sv

/** Where a host address is. */
data class GeoLocationDomainModel(
    val latitude: String?,
    val longitude: String?,
)
