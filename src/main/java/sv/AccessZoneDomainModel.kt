package sv

/** A Wi-Fi zone of the location (home, guest, internet only): its passwords and the devices it reaches. */
data class AccessZoneDomainModel(
    val id: Int?,
    val type: AccessZoneTypeDomainModel,
    val description: String?,
    val keys: List<PasswordDomainModel>?,
    val accessibleDevices: List<DeviceDomainModel>?,
    val accessibleDeviceMacs: List<String>?,
) {
    enum class AccessZoneTypeDomainModel { UNKNOWN, HOME, GUEST, INTERNET_ONLY }
}
