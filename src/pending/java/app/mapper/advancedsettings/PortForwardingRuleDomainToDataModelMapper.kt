/*
 * Copies name, both ports and protocol from a domain rule into PortForwardingRuleData. The wrapper
 * and request mappers reach it through toData.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingRuleData
import advancedsettingsdomain.PortForwardingRuleDomainModel
import app.data.serialization.BaseMapperDecoder
import javax.inject.Inject

class PortForwardingRuleDomainToDataModelMapper @Inject constructor() :
    BaseMapperDecoder<PortForwardingRuleDomainModel, PortForwardingRuleData>() {

    /**
     * No field is converted, so a rule mapped to the domain and back matches field by field.
     */
    override fun mapValue(input: PortForwardingRuleDomainModel): PortForwardingRuleData {
        return PortForwardingRuleData(
            name = input.name,
            publicPort = input.publicPort,
            port = input.port,
            protocol = input.protocol
        )
    }
}
