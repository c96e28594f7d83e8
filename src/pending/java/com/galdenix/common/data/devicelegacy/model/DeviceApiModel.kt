/*
 * Models one device record as Gson deserializes it from JSON. The mac, customType and osName keys
 * map onto differently named properties, and the other properties match their JSON keys. Nested
 * types describe the requested network access mode, the realized mode and optional group ids. An
 * enum reads the requested access mode from lowercase JSON strings.
 */
package com.galdenix.common.data.devicelegacy.model

import com.galdenix.common.data.timeout.model.device.DeviceTimeoutResponseApiModel
import com.google.gson.annotations.SerializedName
import java.util.Date

internal data class DeviceApiModel(
    @SerializedName("mac") val macAddress: String,
    val hostName: String?,
    val icon: String?,
    val iconV2: String?,
    val networkId: String?,
    val ip: String?,
    val nickname: String?,
    val connectionStateChangeAt: Date?,
    val firstConnectedAt: Date?,
    val channel: Int,
    val freqBand: String?,
    val roomId: String?,
    val connectionState: ConnectionStateApiModel?,
    val health: HealthApiModel?,
    val keyId: Int?,
    val personId: String?,
    val locallyAdministeredMac: Boolean?,
    val category: String?,
    val brand: String?,
    val model: String?,
    val kind: DeviceKindApiModel?,
    @SerializedName("customType") val type: DeviceTypeApiModel?,
    val networkAccess: NetworkAccessApiModel,
    @SerializedName("osName") val operatingSystemName: String?,
    val leafToRoot: List<LeafToRootApiModel>?,
    val quarantine: QuarantineApiModel?,
    val freeze: DeviceTimeoutResponseApiModel? = null
) {

    // Prefers the nickname; otherwise falls back to the stored name field.
    val name: String = ""
        get() = nickname ?: field

    /**
     * Pairs the requested access mode, which is non-null, with the realized mode and the optional
     * group ids, both of which may be null.
     */
    internal class NetworkAccessApiModel(
        val mode: NetworkAccessMode,
        val modeRealized: NetworkAccessModeRealized?,
        val groupIds: List<String>?
    )

    internal enum class NetworkAccessMode {
        @SerializedName("approved")
        APPROVED,

        @SerializedName("blocked")
        BLOCKED,

        @SerializedName("auto")
        AUTO
    }

    /**
     * Unlike NetworkAccessMode, these constants carry no SerializedName, so Gson matches JSON
     * values against the uppercase constant names.
     */
    internal enum class NetworkAccessModeRealized {
        APPROVED,
        BLOCKED
    }
}
