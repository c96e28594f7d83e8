/*
 * Maps the configuration data model to its domain counterpart section by section, sending each
 * present section through its own injected mapper.
 */
package app.mapper

import domainmapper.DomainMapper
import nodedata.NodeConfigurationDataModel
import nodedomain.NodeConfigurationDomainModel

class NodeConfigurationDataToDomainMapper(
    val nodeConfigurationPppoeDataToDomainMapper: NodeConfigurationPppoeDataToDomainMapper,
    val nodeConfigurationStaticIpv4DataToDomainMapper: NodeConfigurationStaticIpv4DataToDomainMapper,
    val nodeConfigurationUplinkDataToDomainMapper: NodeConfigurationUplinkDataToDomainMapper
) : DomainMapper<NodeConfigurationDataModel, NodeConfigurationDomainModel>() {
    override fun mapInternal(input: NodeConfigurationDataModel): NodeConfigurationDomainModel {
        // The sections are independent: a null section stays null in the domain model and does not
        // stop the others, so the all-null result of a response with no node comes through as an
        // all-null domain model.
        return NodeConfigurationDomainModel(
            pppoeConfiguration = input.pppoe?.let {
                nodeConfigurationPppoeDataToDomainMapper.map(it)
            },
            uplinkConfiguration = input.uplink?.let {
                nodeConfigurationUplinkDataToDomainMapper.map(it)
            },
            staticIPv4Configuration = input.staticIPv4?.let {
                nodeConfigurationStaticIpv4DataToDomainMapper.map(it)
            },
        )
    }
}
