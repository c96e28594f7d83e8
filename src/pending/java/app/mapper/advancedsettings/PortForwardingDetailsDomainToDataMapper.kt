/*
 * Prepares one port forwarding rule for the data layer. It keeps the wrapper's id and converts the
 * wrapped rule with PortForwardingRuleDomainToDataModelMapper.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingDetailsWrapperData
import advancedsettingsdomain.PortForwardingDetailsWrapperDomainModel
import app.data.serialization.BaseMapperDecoder
import javax.inject.Inject

class PortForwardingDetailsDomainToDataMapper @Inject constructor(
    private val portForwardingDetailsDomainToDataModelMapper: PortForwardingRuleDomainToDataModelMapper
) : BaseMapperDecoder<PortForwardingDetailsWrapperDomainModel, PortForwardingDetailsWrapperData>() {

    /**
     * The id is copied unchanged, so it stays paired with the converted rule.
     */
    override fun mapValue(input: PortForwardingDetailsWrapperDomainModel): PortForwardingDetailsWrapperData {
        return PortForwardingDetailsWrapperData(
            id = input.id,
            portForwardingRuleData = portForwardingDetailsDomainToDataModelMapper.toData(input.rule)
        )
    }
}
