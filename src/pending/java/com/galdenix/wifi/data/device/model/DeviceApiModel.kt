/*
 * Describes, for kotlinx.serialization, how a device record in JSON maps to Kotlin, with nested
 * types for network access, access zone and protection settings. @SerialName gives some keys
 * different Kotlin names, for example "mac", "customType", "osName", "leafToRoot" and "ohp". Any
 * key missing from the JSON takes its default, which is usually null, but channel becomes 0 and
 * medium becomes UNKNOWN. The two @Contextual timestamps need a serializer registered in the Json
 * instance's serializers module, or lookup of their serializer fails.
 */
package com.galdenix.wifi.data.device.model

import com.galdenix.wifi.data.quarantine.model.QuarantineApiModel
import freeze.FreezeApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * macAddress has no default, so JSON without a "mac" key fails to decode; vapType is the only var
 * and can be changed after decoding.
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
    val ipv6: List<String>? = null,
    val nickname: String? = null,
    @Contextual val connectionStateChangeAt: vk1.g? = null,
    @Contextual val firstConnectedAt: vk1.g? = null,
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
    val kind: DeviceKind? = null,
    @SerialName("customType") val type: DeviceType? = null,
    val networkAccess: NetworkAccessApiModel? = null,
    @SerialName("osName") val operatingSystemName: String? = null,
    @SerialName("leafToRoot") val nodeAssociation: List<NodeAssociation>? = null,
    val quarantine: QuarantineApiModel? = null,
    val freeze: FreezeApiModel? = null,
    val plumeTypeIdentified: Boolean = false,
    val customerTypeIdentified: Boolean = false,
    val accessZoneType: AccessZoneType? = null,
    var vapType: String? = null,
    @SerialName("ohp") val jalroLioProtection: JalroLioProtectionApiModel? = null,
    val steering: DeviceSteering? = null,
    val mobileAppDeviceUuid: String? = null
) {

    // The JSON holds the lowercase names; an unlisted string fails to decode.
    @Serializable
    enum class NetworkAccessMode {
        @SerialName("approved") APPROVED,
        @SerialName("blocked") BLOCKED,
        @SerialName("auto") AUTO
    }

    // mode is required, while modeRealized and groupIds may be absent.
    @Serializable
    class NetworkAccessApiModel(
        val mode: NetworkAccessMode,
        val modeRealized: NetworkAccessModeRealized? = null,
        val groupIds: List<String>? = null
    )

    @Serializable
    enum class AccessZoneType {
        /**
         * "guests" decodes to GUEST and "internetAccessOnly" to INTERNET_ONLY.
         */
        @SerialName("home") HOME,
        @SerialName("guests") GUEST,
        @SerialName("internetAccessOnly") INTERNET_ONLY,
        @SerialName("unknown") UNKNOWN
    }

    // This enum has no @SerialName entries, so its JSON values are the constant names themselves,
    // "APPROVED" and "BLOCKED".
    enum class NetworkAccessModeRealized {
        APPROVED, BLOCKED
    }

    // Read from the "ohp" key; its settings sit under the "notifications" key, and
    // "disableMobilizeSdk" decodes into disableMobolizeSdk.
    @Serializable
    data class JalroLioProtectionApiModel(
        val capable: Boolean = false,
        val protectionState: ProtectionStateApiModel? = null,
        @SerialName("notifications") val notificationSettings: JalroLioProtectionNotificationSettings? = null,
        @SerialName("disableMobilizeSdk") val disableMobolizeSdk: Boolean = false,
        val uuid: String = ""
    )

    // Each flag that is absent decodes as false.
    @Serializable
    data class JalroLioProtectionNotificationSettings(
        val deviceLeavesHome: Boolean = false,
        val deviceReturnsHome: Boolean = false,
        val protectionStateChangedNotificationsEnabled: Boolean = false
    )
}
