/*
 * Maps a node configuration response into the data model by taking three optional sections, PPPoE,
 * uplink and static IPv4, from input.node.configuration. Each section that is present goes to its
 * own injected mapper.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import nodedata.NodeConfigurationApiModel
import nodedata.NodeConfigurationDataModel

class NodeConfigurationApiToDataMapper(
    val nodeConfigurationPppoeApiToDataMapper: NodeConfigurationPppoeApiToDataMapper,
    val nodeConfigurationUplinkApiToDataMapper: NodeConfigurationUplinkApiToDataMapper,
    val nodeConfigurationStaticIPv4ApiToDataMapper: NodeConfigurationStaticIPv4ApiToDataMapper
) : ApiToDataMapper<NodeConfigurationApiModel, NodeConfigurationDataModel>() {
    override fun mapInternal(input: NodeConfigurationApiModel): NodeConfigurationDataModel {
        // A null anywhere on the path (node, configuration or the section itself) leaves that
        // field null instead of failing, so a response without a node gives a model with all three
        // fields null.
        val config = input.node
        return NodeConfigurationDataModel(
            pppoe = config?.configuration?.pppoe?.let {
                nodeConfigurationPppoeApiToDataMapper.toData(it)
            },
            uplink = config?.configuration?.uplink?.let {
                nodeConfigurationUplinkApiToDataMapper.toData(it)
            },
            staticIPv4 = config?.configuration?.staticIPv4?.let {
                nodeConfigurationStaticIPv4ApiToDataMapper.toData(it)
            },
        )
    }
}
