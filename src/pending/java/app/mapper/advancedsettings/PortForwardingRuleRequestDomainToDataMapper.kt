/*
 * Converts a PortForwardingRuleRequestDomainModel into PortForwardingRuleRequestData, keeping the
 * id and turning the domain rule into PortForwardingRuleData, the input type of
 * PortForwardingRuleRequestDataToApiMapper.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingRuleRequestData
import advancedsettingsdomain.PortForwardingRuleRequestDomainModel
import app.data.serialization.BaseMapperDecoder
import javax.inject.Inject

class PortForwardingRuleRequestDomainToDataMapper @Inject constructor(
    private val portForwardingDetailsDomainToDataModelMapper: PortForwardingRuleDomainToDataModelMapper
) : BaseMapperDecoder<PortForwardingRuleRequestDomainModel, PortForwardingRuleRequestData>() {

    /**
     * Uses the same rule mapper type as PortForwardingDetailsDomainToDataMapper, so both build
     * rule data in the same way.
     */
    override fun mapValue(input: PortForwardingRuleRequestDomainModel): PortForwardingRuleRequestData {
        return PortForwardingRuleRequestData(
            id = input.id,
            portForwardingRuleItemData = portForwardingDetailsDomainToDataModelMapper.toData(input.portForwardingRuleItem)
        )
    }
}
