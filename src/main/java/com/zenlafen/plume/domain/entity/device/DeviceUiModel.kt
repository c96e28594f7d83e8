/*
 * Holds one device's display-ready state. It can be serialized by kotlinx.serialization, with the
 * Date handled by a contextual serializer, or through java.io.Serializable, and adds a few flags
 * derived from its fields.
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName
import com.zenlafen.plume.domain.entity.alert.Alert
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.domain.entity.node.LeafToRoot
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class DeviceUiModel @JvmOverloads constructor(
    val mac: String,
    val hostName: String?,
    val icon: String?,
    val ip: String?,
    val iconResourceName: String?,
    val nickname: String?,
    @Contextual
    val connectionStateChangeAt: Date?,
    val vapType: String?,
    val networkId: String?,
    val channel: Int,
    val freqBand: String?,
    val roomId: String?,
    val connectionState: SummaryResponse.ConnectionState?,
    val health: Health?,
    val leafToRoot: List<LeafToRoot>?,
    val bandwidth: Bandwidth?,
    val alerts: List<Alert>?,
    val freeze: Freeze?,
    val accessZoneType: AccessZoneUiModel.Type,
    val accessZone: AccessZoneUiModel?,
    val keyId: Int?,
    val medium: Medium?,
    val personId: String?,
    val kind: DeviceKind?,
    val quarantine: Quarantine?,
    val locallyAdministeredMac: Boolean,
    val isThisDevice: Boolean = false
) : java.io.Serializable {

    /**
     * Based only on whether personId is non-null.
     */
    val isAssignedToPerson: Boolean
        get() = personId != null

    /**
     * A device with no freeze data counts as not frozen.
     */
    val isFrozen: Boolean
        get() = freeze?.isFrozen ?: false

    // The nickname, when set, takes precedence over the stored name
    var name: String = ""
        get() = nickname ?: field

    /**
     * These lowercase wire names are read by Gson; kotlinx.serialization does not use Gson
     * annotations.
     */
    enum class Medium {
        @SerializedName("ethernet")
        ETHERNET,
        @SerializedName("wifi")
        WIFI,
        @SerializedName("moca")
        MOCA;
    }
}
