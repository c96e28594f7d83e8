/*
 * Describes a network device record as decoded from JSON with kotlinx.serialization, including its
 * access policy, access zone and links to quarantine, freeze and leaf-to-root data. Nested types
 * model the networkAccess object and the string enums that it and accessZoneType use, and several
 * Kotlin names differ from their JSON keys through SerialName.
 */
package com.galdenix.common.data.device.model

import com.galdenix.common.data.quarantine.model.QuarantineApiModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutResponseApiModel
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only "mac" is required. Defaults such as channel 0 and medium UNKNOWN apply only when the key is
 * absent, not when it is explicitly null. The LocalDateTime fields need a contextual serializer registered
 * in the Json instance.
 */
@Serializable
data class DeviceApiModel(
    @SerialName("mac") val macAddress: String,
    val name: String? = null,
    val hostName: String? = null,
    val icon: String? = null,
    val iconV2: String? = null,
    val networkId: String? = null,
    val ip: String? = null,
    val nickname: String? = null,
    @Contextual val connectionStateChangeAt: LocalDateTime? = null,
    @Contextual val firstConnectedAt: LocalDateTime? = null,
    val channel: Int? = 0,
    val freqBand: String? = null,
    val medium: ConnectionMediumApiModel? = ConnectionMediumApiModel.UNKNOWN,
    val roomId: String? = null,
    val connectionState: ConnectionStateApiModel? = null,
    val health: ConnectionHealthApiModel? = null,
    val keyId: Int? = null,
    val personId: String? = null,
    val locallyAdministeredMac: Boolean? = null,
    val category: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val kind: DeviceKindApiModel? = null,
    @SerialName("customType") val type: DeviceCategoryApiModel? = null,
    val networkAccess: NetworkAccessApiModel? = null,
    @SerialName("osName") val operatingSystemName: String? = null,
    @SerialName("leafToRoot") val nodeAssociation: List<LeafToRootApiModel>? = null,
    val quarantine: QuarantineApiModel? = null,
    val freeze: DeviceTimeoutResponseApiModel? = null,
    val plumeTypeIdentified: Boolean = false,
    val customerTypeIdentified: Boolean = false,
    val accessZoneType: AccessZoneType? = null,
    var vapType: String? = null
) {

    // Unlike the other nested fields, mode has no default, so a networkAccess object without a
    // "mode" key fails to decode.
    @Serializable
    data class NetworkAccessApiModel(
        val mode: NetworkAccessMode,
        val modeRealized: NetworkAccessModeRealized? = null,
        val groupIds: List<String>? = null
    )

    @Serializable
    enum class NetworkAccessMode {
        /**
         * The JSON carries lowercase strings, and a mode value outside these three has no matching
         * entry and cannot be decoded.
         */
        @SerialName("approved")
        APPROVED,

        @SerialName("blocked")
        BLOCKED,

        @SerialName("auto")
        AUTO
    }

    @Serializable
    enum class AccessZoneType {
        @SerialName("home") HOME,
        /**
         * The wire value is the plural "guests" while the constant is GUEST.
         */
        @SerialName("guests") GUEST,
        @SerialName("internetAccessOnly") INTERNET_ONLY,
        /**
         * Chosen only when the server literally sends "unknown"; it is not a fallback for other
         * strings.
         */
        @SerialName("unknown") UNKNOWN,
    }

    // Without SerialName annotations these entries are matched by their constant names, so
    // modeRealized expects uppercase "APPROVED" or "BLOCKED".
    enum class NetworkAccessModeRealized {
        APPROVED,
        BLOCKED
    }
}
