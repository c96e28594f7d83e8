/*
 * Builds PortForwardingRuleItemData from the domain item by copying id and portForwardingRuleItem
 * unchanged, so the item's own type must already fit the data model.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingRuleItemData
import advancedsettingsdomain.PortForwardingRuleItemDomainModel
import app.data.serialization.BaseMapperDecoder
import javax.inject.Inject

class PortForwardingRuleItemDomainToDataMapper @Inject constructor() :
    BaseMapperDecoder<PortForwardingRuleItemDomainModel, PortForwardingRuleItemData>() {

    override fun mapValue(input: PortForwardingRuleItemDomainModel): PortForwardingRuleItemData {
        return PortForwardingRuleItemData(
            id = input.id,
            portForwardingRuleItem = input.portForwardingRuleItem
        )
    }
}
