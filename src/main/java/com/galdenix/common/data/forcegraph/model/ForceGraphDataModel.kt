/*
 * Immutable graph model whose edges name their endpoints through source and target strings rather
 * than object references.
 */
package com.galdenix.common.data.forcegraph.model

/**
 * Datamodel for ForceGraph.
 * It represents the data of a forcegraph. The data is composed
 * of [VerticeDataModel]s and [EdgeDataModel]s.
 */
data class ForceGraphDataModel(
    val edges: List<EdgeDataModel>,
    val vertices: List<VerticeDataModel>
) {
    data class EdgeDataModel(
        val source: String,
        val target: String,
        val direction: String,
        val wifi: String,
        val metadata: EdgeMetadataDataModel
    )

    /**
     * Channel and channel width are plain Ints with no range checks.
     */
    data class EdgeMetadataDataModel(
        val freqBand: String,
        val channel: Int,
        val channelWidth: Int
    )

    data class VerticeDataModel(
        val label: String,
        val id: String,
        val type: Type,
        val metadata: VerticeMetadataDataModel
    )

    /**
     * Every metadata field is non-null, so each vertex must supply all six values.
     */
    data class VerticeMetadataDataModel(
        val connectedDeviceCount: Int,
        val firmwareVersion: String,
        val platformVersion: String,
        val model: String,
        val serialNumber: String,
        val mac: String
    )

    /**
     * With only two constants, a when over Type covering POD and DEVICE needs no else branch.
     */
    enum class Type {
        POD, DEVICE
    }
}
