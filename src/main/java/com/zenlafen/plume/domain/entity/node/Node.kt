/*
 * Holds one network node's data as read from JSON, with Gson field-name mappings and kotlinx
 * serialization markers. Only the id is fixed at construction; every other property is mutable and
 * mostly nullable, filled in after creation. Derived getters turn the raw fields into a display
 * name, connection status and gateway status. Equality and hashing use the id alone, so the same
 * node with different field values matches in sets and maps.
 */
package com.zenlafen.plume.domain.entity.node

import com.google.gson.annotations.SerializedName
import com.zenlafen.plume.domain.entity.alert.Alert
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Node(val id: String) : Comparable<Node?>, java.io.Serializable {
    var mac: String? = null
    var ip: String? = null

    @SerializedName("publicIp")
    var wanIp: String? = null
    var ethernet1Mac: String? = null
    var nickname: String? = null
    var defaultName: String? = null
    var firmwareVersion: String? = null
    var channel: String? = null
    var model: Model? = null
        get() = if (field == null) Model.POD else field
    var platformVersion: String? = null
    var health: Health? = null
    var connectionState: SummaryResponse.ConnectionState? = null

    @Contextual
    var connectionStateChangeAt: Date? = null

    @SerializedName("2gChannel")
    var channel2g: Int? = null

    @SerializedName("5gChannel")
    var channel5g: Int? = null
    var backhaulType: BackhaulType? = null
    var connectedDeviceCount = 0.0
    var leafToRoot: List<LeafToRoot>? = null
    var devices: List<DeviceUiModel>? = null
    var alerts: List<Alert> = emptyList()

    @Contextual
    var claimedAt: Date? = null
    var radioMac24: String? = null
    var radioMac50: String? = null
    var radioMac50L: String? = null
    var radioMac50U: String? = null

    @SerializedName("residentialGateway")
    var isResidentialGateway = false

    val name: String?
        get() = if (nickname.isNullOrEmpty()) defaultName else nickname
    val isConnected: Boolean
        get() = connectionState == SummaryResponse.ConnectionState.CONNECTED

    // A connected node with no path towards a root is the gateway itself.
    val isGateway : Boolean
        get() = isConnected && leafToRoot.isNullOrEmpty()

    /**
     * Orders nodes by display name; both names must be non-null, and a null other node or name
     * throws.
     */
    override fun compareTo(other: Node?) = name!!.compareTo(other?.name!!)

    enum class BackhaulType {
        @SerializedName("ethernet")
        ETHERNET,

        @SerializedName("wifi")
        WIFI
    }

    enum class Model {
        @SerializedName(value = "PP203X", alternate = ["PP213X", "PP152X", "PP302Z", "PP403Z", "PP402Z", "PP503Z"])
        SUPER_POD,

        @SerializedName(value = "PP403Z", alternate = ["PP403Z"])
        SUPER_POD_AX,

        @SerializedName(value = "ET-WV525", alternate = ["ET-WV535"])
        SMART_THINGS_HUB,

        @SerializedName("HH3000")
        HH3K,

        @SerializedName("HH2000")
        HH2K,

        @SerializedName("Plume Pod v1.0")
        POD
    }

    /**
     * Only id counts, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Node) return false

        return !(id != other.id)

    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
