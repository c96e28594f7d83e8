/*
 * Maps each NetworkProtocolApiModel constant one-to-one onto a NetworkProtocolDomainModel.
 * PortForwardingDetailsApiToDataModelMapper uses it for a rule's protocol.
 */
package app.mapper.advancedsettings

import advancedsettingsdomain.NetworkProtocolDomainModel
import com.galdenix.common.data.advancedsettings.model.NetworkProtocolApiModel
import javax.inject.Inject

class NetworkProtocolApiToDataMapper @Inject constructor() :
    android.support.v4.media.ApiToDataMapper<NetworkProtocolApiModel, NetworkProtocolDomainModel>() {

    override fun mapInternal(input: NetworkProtocolApiModel): NetworkProtocolDomainModel {
        // The when is exhaustive without else, and TCP_AND_UDP stays a single combined value
        // rather than being split into two.
        return when (input) {
            NetworkProtocolApiModel.TCP -> NetworkProtocolDomainModel.Tcp
            NetworkProtocolApiModel.UDP -> NetworkProtocolDomainModel.Udp
            NetworkProtocolApiModel.TCP_AND_UDP -> NetworkProtocolDomainModel.TcpAndUdp
        }
    }
}
