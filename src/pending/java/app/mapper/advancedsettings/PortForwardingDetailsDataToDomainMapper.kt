/*
 * Lifts PortForwardingDetailsData into the domain model, copying the three text fields and
 * converting each rule with PortForwardingRuleDataToDomainModelMapper.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingDetailsData
import advancedsettingsdomain.PortForwardingDetailsDomainModel
import domainmapper.DomainMapper
import javax.inject.Inject

class PortForwardingDetailsDataToDomainMapper @Inject constructor(
    private val portForwardingDetailsDataToDomainModelMapper: PortForwardingRuleDataToDomainModelMapper
) : DomainMapper<PortForwardingDetailsData, PortForwardingDetailsDomainModel>() {

    /**
     * Declared public, so callers can invoke mapInternal directly as well as through the
     * DomainMapper base.
     */
    public override fun mapInternal(input: PortForwardingDetailsData): PortForwardingDetailsDomainModel {
        return PortForwardingDetailsDomainModel(
            portForwardingDetails = input.portForwardingDetails,
            expirationDate = input.expirationDate,
            yielded = input.yielded,
            portForwardingRules = input.portForwardingRules.map {
                // The list is read without a null check. PortForwardingDetailsApiToDataMapper
                // fills it with emptyList when the API sends none, and map keeps the rule order.
                portForwardingDetailsDataToDomainModelMapper.map(it)
            }
        )
    }
}
