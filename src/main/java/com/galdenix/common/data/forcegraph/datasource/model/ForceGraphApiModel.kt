/*
 * Describes a force graph payload for kotlinx.serialization: edges join two vertex strings through
 * source and target, and each vertex carries an id, a label, a pod or device type and optional
 * metadata. Each field is nullable and has a default, so a key that is absent from the JSON
 * decodes to that default instead of failing.
 */
package com.galdenix.common.data.forcegraph.datasource.model

import com.galdenix.common.data.device.model.ConnectionMediumApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForceGraphApiModel(
    val edges: ArrayList<EdgeApiModel>? = null,
    val vertices: ArrayList<VerticeApiModel>? = null
) {

    /**
     * Decoding matches the JSON type string against the SerialName values; the value property
     * repeats the same text for use in code.
     */
    @Serializable
    enum class Type(val value: String) {
        @SerialName(value = "pod")
        POD("pod"),

        @SerialName(value = "device")
        DEVICE("device")
    }

    /**
     * The connection medium is read from the JSON key "medium", not from the property name.
     */
    @Serializable
    data class EdgeApiModel(
        val source: String? = null,
        val target: String? = null,
        val direction: String? = null,
        val wifi: String? = null,
        @SerialName(value = "medium")
        val connectionMedium: ConnectionMediumApiModel? = null,
        val metadata: EdgeMetadataApiModel? = null
    )

    @Serializable
    data class EdgeMetadataApiModel(
        val freqBand: String? = null,
        val channel: Int? = null,
        val channelWidth: Int? = null
    )

    @Serializable
    data class VerticeApiModel(
        val label: String? = null,
        val id: String? = null,
        val type: Type? = null,
        val metadata: VerticeMetadataApiModel? = null
    )

    /**
     * An absent connectedDeviceCount becomes 0, while an explicit JSON null still yields null.
     */
    @Serializable
    data class VerticeMetadataApiModel(
        val connectedDeviceCount: Int? = 0,
        val firmwareVersion: String? = null,
        val platformVersion: String? = null,
        val model: String? = null,
        val serialNumber: String? = null,
        val mac: String? = null
    )
}
