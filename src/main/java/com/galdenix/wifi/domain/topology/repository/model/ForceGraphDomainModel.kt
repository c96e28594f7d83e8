package com.galdenix.wifi.domain.topology.repository.model

/**
 * Domain model representing the force graph structure of a network topology.
 *
 * Contains the edges (connections) and vertices (nodes) of the graph,
 * along with their metadata.
 *
 * @property edges Connections between vertices
 * @property vertices Nodes of the graph
 */
data class ForceGraphDomainModel(
    val edges: List<EdgeDomainModel>,
    val vertices: List<VerticeDomainModel>,
) {

    /**
     * Represents a connection edge between two vertices of the graph.
     *
     * @property source Source of the connection
     * @property target Target of the connection
     * @property direction Direction of the connection
     * @property wifi Wireless network of the connection
     * @property metadata Frequency band and channel information
     * @see EdgeMetadataDomainModel
     */
    data class EdgeDomainModel(
        val source: String,
        val target: String,
        val direction: String,
        val wifi: String,
        val metadata: EdgeMetadataDomainModel,
    )

    /**
     * Metadata describing the channel information for an edge.
     *
     * @property freqBand Frequency band of the connection
     * @property channel The wireless channel number of the connection
     * @property channelWidth Channel width of the connection
     */
    data class EdgeMetadataDomainModel(
        val freqBand: String,
        val channel: Int,
        val channelWidth: Int,
    )

    /**
     * Represents a node (pod or device) in the topology.
     *
     * @property label Display name of the node
     * @property id Node identifier
     * @property type Node type: `POD` or `DEVICE`
     * @property metadata Node details
     * @see VerticeMetadataDomainModel
     */
    data class VerticeDomainModel(
        val label: String,
        val id: String,
        val type: Type,
        val metadata: VerticeMetadataDomainModel,
    )

    /**
     * Type of node in the topology.
     */
    enum class Type {
        /**
         * Declaration order fixes each constant's ordinal and its natural ordering, so POD
         * (ordinal 0) sorts before DEVICE (ordinal 1); reordering the constants changes any
         * ordinal-based sort or comparison. The names are also the exact, case-sensitive strings
         * that `valueOf` accepts and `name` returns, so renaming a constant changes how a text
         * value maps to a node type.
         */
        POD,
        DEVICE,
    }

    /**
     * Metadata for topology nodes.
     *
     * @property connectedDeviceCount Number of connected devices
     * @property firmwareVersion Firmware version string
     * @property platformVersion Platform version
     * @property model Model name
     * @property serialNumber Serial number
     * @property mac MAC address
     */
    data class VerticeMetadataDomainModel(
        val connectedDeviceCount: Int,
        val firmwareVersion: String,
        val platformVersion: String,
        val model: String,
        val serialNumber: String,
        val mac: String,
    )
}
