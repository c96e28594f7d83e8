/*
 * Builds the API request for one port forwarding rule, putting the id on the outer model and the
 * rule's fields in a nested DetailsApi.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingRuleRequestData
import com.galdenix.common.data.advancedsettings.model.PortForwardingRuleRequestApiModel
import javax.inject.Inject

class PortForwardingRuleRequestDataToApiMapper @Inject constructor(
    private val networkProtocolDataToApiModelMapper: NetworkProtocolDataToApiModelMapper
) : io.reactivex.DataToApiMapper<PortForwardingRuleRequestData, PortForwardingRuleRequestApiModel>() {

    /**
     * Only protocol is converted, through NetworkProtocolDataToApiModelMapper, so TcpAndUdp
     * becomes TCP_AND_UDP; name, publicPort and port are copied from portForwardingRuleItemData.
     */
    override fun mapInternal(input: PortForwardingRuleRequestData) = PortForwardingRuleRequestApiModel(
        id = input.id,
        details = PortForwardingRuleRequestApiModel.DetailsApi(
            name = input.portForwardingRuleItemData.name,
            publicPort = input.portForwardingRuleItemData.publicPort,
            port = input.portForwardingRuleItemData.port,
            protocol = networkProtocolDataToApiModelMapper.map(input.portForwardingRuleItemData.protocol)
        )
    )
}
