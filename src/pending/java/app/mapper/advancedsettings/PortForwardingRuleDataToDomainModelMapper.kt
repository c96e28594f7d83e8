/*
 * Copies a PortForwardingRuleData field by field into PortForwardingRuleDomainModel.
 * PortForwardingDetailsDataToDomainMapper calls it once for each rule.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingRuleData
import advancedsettingsdomain.PortForwardingRuleDomainModel
import domainmapper.DomainMapper
import javax.inject.Inject

class PortForwardingRuleDataToDomainModelMapper @Inject constructor() :
    DomainMapper<PortForwardingRuleData, PortForwardingRuleDomainModel>() {

    /**
     * protocol already holds the NetworkProtocolDomainModel produced by
     * NetworkProtocolApiToDataMapper, so it passes on without conversion.
     */
    override fun mapInternal(input: PortForwardingRuleData): PortForwardingRuleDomainModel {
        return PortForwardingRuleDomainModel(
            name = input.name,
            publicPort = input.publicPort,
            port = input.port,
            protocol = input.protocol
        )
    }
}
