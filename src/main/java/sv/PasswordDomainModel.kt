package sv

import java.util.Date

/** A Wi-Fi password of a zone, and the devices that use it. */
data class PasswordDomainModel(
    val id: Int,
    val encryptionKey: String?,
    val isEnabled: Boolean,
    val format: PasswordTypeDomainModel,
    val devices: List<DeviceDomainModel>?,
    val expiresAt: Date?,
    val accessZone: AccessZoneDomainModel.AccessZoneTypeDomainModel,
    val accessZoneId: Int?,
) {
    enum class PasswordTypeDomainModel { UNKNOWN, ENCRYPTION_KEY, PHONE_NUMBER }
}
