/*
 * Describes one node as read from the API with kotlinx.serialization, along with its nested
 * Ethernet LAN settings. The Instant fields are marked @Contextual, so the Json instance needs an
 * Instant serializer in its serializers module, or decoding fails.
 */
package com.galdenix.common.data.node.model

import com.galdenix.common.data.device.model.ConnectionHealthApiModel
import com.galdenix.common.data.device.model.ConnectionStateApiModel
import com.galdenix.common.data.device.model.DeviceApiModel
import com.galdenix.common.data.device.model.LeafToRootApiModel
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, subscriptionRequired and residentialGateway have no defaults, so a payload missing any
 * of them fails to decode. Other absent keys become null, or an empty list for devices. The
 * channel fields map JSON keys that start with digits. channel2g and channel5g are var, so they
 * can be changed after decoding.
 */
@Serializable
data class NodeApiModel(
    val id: String,
    val connectionState: ConnectionStateApiModel? = null,
    val model: String? = null,
    val mac: String? = null,
    val nickname: String? = null,
    val ip: String? = null,
    val backhaulType: String? = null,
    val defaultName: String? = null,
    val radioMac24: String? = null,
    val radioMac50: String? = null,
    val radioMac50L: String? = null,
    val radioMac50U: String? = null,
    val ethernet1Mac: String? = null,
    val serialNumber: String? = null,
    val ipv6: List<String>? = null,
    val firmwareVersion: String? = null,
    val platformVersion: String? = null,
    val connectedDeviceCount: Int? = null,
    @Contextual
    val connectionStateChangeAt: Instant? = null,
    val networkMode: String? = null,
    val leafToRoot: List<LeafToRootApiModel>? = null,
    val packId: String? = null,
    val subscriptionRequired: Boolean,
    @Contextual
    val claimedAt: Instant? = null,
    val residentialGateway: Boolean,
    val manufacturerSerialNumber: String? = null,
    val ethernetLan: EthernetLanApiModel? = null,
    val publicIp: String? = null,
    val alerts: List<NodeAlertApiModel>? = null,
    @SerialName("2gChannel")
    var channel2g: Int? = null,
    @SerialName("5glChannel")
    var channel5g: Int? = null,
    @SerialName("5guChannel")
    val channel5gu: Int? = null,
    val health: ConnectionHealthApiModel? = null,
    val devices: List<DeviceApiModel> = listOf(),
) {
    /**
     * When ethernetLan is present, its default object and that object's mode string must both
     * appear.
     */
    @Serializable
    data class EthernetLanApiModel(
        val default: Default,
    ) {
        @Serializable
        data class Default(
            val mode: String,
        )
    }
}
