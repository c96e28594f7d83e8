package app.mapper

import android.support.v4.media.b_2
import nodedata.NodeConfigurationApiModel
import nodedata.NodeConfigurationDataModel

class NodeConfigurationApiToDataMapper(
    val nodeConfigurationPppoeApiToDataMapper: NodeConfigurationPppoeApiToDataMapper,
    val nodeConfigurationUplinkApiToDataMapper: NodeConfigurationUplinkApiToDataMapper,
    val nodeConfigurationStaticIPv4ApiToDataMapper: NodeConfigurationStaticIPv4ApiToDataMapper
) : b_2<NodeConfigurationApiModel, NodeConfigurationDataModel>() {
    override fun q(input: NodeConfigurationApiModel): NodeConfigurationDataModel {
        // A missing node or configuration leaves all three settings null instead of failing; each
        // present section is mapped on its own, so any mix of null and set is possible.
        val config = input.node
        return NodeConfigurationDataModel(
            pppoe = config?.configuration?.pppoe?.let {
                nodeConfigurationPppoeApiToDataMapper.v(it)
            },
            uplink = config?.configuration?.uplink?.let {
                nodeConfigurationUplinkApiToDataMapper.v(it)
            },
            staticIPv4 = config?.configuration?.staticIPv4?.let {
                nodeConfigurationStaticIPv4ApiToDataMapper.v(it)
            },
        )
    }
}
