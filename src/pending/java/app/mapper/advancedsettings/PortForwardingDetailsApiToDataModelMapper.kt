/*
 * Converts one PortForwardingRuleApiModel into PortForwardingRuleData, copying name, publicPort
 * and port and converting the protocol through NetworkProtocolApiToDataMapper.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.PortForwardingRuleData
import com.galdenix.common.data.advancedsettings.model.PortForwardingRuleApiModel
import javax.inject.Inject

class PortForwardingDetailsApiToDataModelMapper @Inject constructor(
    private val networkProtocolApiToDataModelMapper: NetworkProtocolApiToDataMapper
) : android.support.v4.media.ApiToDataMapper<PortForwardingRuleApiModel, PortForwardingRuleData>() {

    /**
     * Ports pass through unchanged, so a rule forwarding public port 8080 to port 80 keeps both
     * numbers; only protocol changes type.
     */
    override fun mapInternal(input: PortForwardingRuleApiModel): PortForwardingRuleData {
        return PortForwardingRuleData(
            name = input.name,
            publicPort = input.publicPort,
            port = input.port,
            protocol = networkProtocolApiToDataModelMapper.toData(input.protocol)
        )
    }
}
