/*
 * Holds a client device keyed by its MAC address, with mutable fields filled by Gson or
 * kotlinx.serialization. Only mac is in the constructor, so the generated equals, hashCode and
 * copy use only mac: two devices with the same MAC are equal whatever else they hold.
 */
package com.zenlafen.plume.domain.entity.device

import com.google.gson.annotations.SerializedName
import com.zenlafen.plume.domain.entity.alert.Alert
import com.zenlafen.plume.domain.entity.node.Health
import com.zenlafen.plume.domain.entity.node.LeafToRoot
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Device(
    val mac: String
) : java.io.Serializable {
    var hostName: String? = null

    @SerializedName("iconV2")
    var icon: String? = ""

    var ip: String? = null
    var nickname: String? = null

    /**
     * kotlinx.serialization needs a contextual serializer for Date registered in the module in
     * use, or encoding this field fails.
     */
    @Contextual
    var connectionStateChangeAt: Date? = null
    var channel: Int = 0
    var freqBand: String? = null
    var roomId: String? = null
    /**
     * Reading name gives nickname whenever it is set; the stored value shows only while nickname
     * is null.
     */
    var name: String = ""
        get() = nickname ?: field
    var connectionState: SummaryResponse.ConnectionState? = null
    var vapType: String? = null
    var networkId: String? = null
    var health: Health? = null
    var leafToRoot: List<LeafToRoot>? = null
    var bandwidth: Bandwidth? = null
    var alerts: List<Alert>? = null
    var freeze: Freeze? = null
    var accessZoneType: AccessZone.Type? = null
    var accessZone: AccessZone? = null
    var keyId: Int? = null
    var medium: Medium? = null
    var personId: String? = null
    var locallyAdministeredMac: Boolean? = null
    var category: String? = null
    var brand: String? = null
    var model: String? = null
    var kind: DeviceKind? = null
    var plumeTypeIdentified: Boolean? = null
    var customerTypeIdentified: Boolean? = null

    @SerializedName("customType")
    var type: DeviceType? = null
    var quarantine: Quarantine? = null

    fun isAssignedToPerson(): Boolean = personId != null

    /**
     * A missing freeze record counts as not frozen.
     */
    fun isFrozen(): Boolean = freeze?.isFrozen ?: false

    /**
     * Gson matches these constants to lowercase strings such as "wifi".
     */
    enum class Medium {
        @SerializedName("ethernet")
        ETHERNET,

        @SerializedName("wifi")
        WIFI,

        @SerializedName("moca")
        MOCA
    }
}
