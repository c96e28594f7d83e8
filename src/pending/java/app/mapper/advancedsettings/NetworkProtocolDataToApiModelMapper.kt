/*
 * Turns a NetworkProtocolDomainModel back into its API constant.
 * PortForwardingRuleRequestDataToApiMapper uses it when it builds a rule request.
 */
package app.mapper.advancedsettings

import advancedsettingsdomain.NetworkProtocolDomainModel
import com.galdenix.common.data.advancedsettings.model.NetworkProtocolApiModel
import javax.inject.Inject

class NetworkProtocolDataToApiModelMapper @Inject constructor() :
    io.reactivex.DataToApiMapper<NetworkProtocolDomainModel, NetworkProtocolApiModel>() {

    override fun mapInternal(input: NetworkProtocolDomainModel): NetworkProtocolApiModel {
        // Each domain value has one API counterpart, so a round trip returns the same constant;
        // for example, TcpAndUdp becomes TCP_AND_UDP and maps back.
        return when (input) {
            NetworkProtocolDomainModel.Tcp -> NetworkProtocolApiModel.TCP
            NetworkProtocolDomainModel.Udp -> NetworkProtocolApiModel.UDP
            NetworkProtocolDomainModel.TcpAndUdp -> NetworkProtocolApiModel.TCP_AND_UDP
        }
    }
}
