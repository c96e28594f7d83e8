/*
 * Maps each domain network protocol variant to the matching presentation protocol, one to one.
 */
package app.portforwarding

import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaNetworkProtocol
import portforwardingdomain.NetworkProtocolDomainModel
import presentationmapper.InternetServicePresentationMapper

class NetworkProtocolDomainToPresentationModelMapper : InternetServicePresentationMapper() {

    override fun map(input: Any): Any {
        input as NetworkProtocolDomainModel
        // This when has no else branch, so it compiles only while these three subtypes cover the
        // domain type, and adding a subtype breaks the build here.
        return when (input) {
            is NetworkProtocolDomainModel.Tcp -> TelroRaNetworkProtocol.Tcp
            is NetworkProtocolDomainModel.Udp -> TelroRaNetworkProtocol.Udp
            is NetworkProtocolDomainModel.TcpAndUdp -> TelroRaNetworkProtocol.TcpAndUdp
        }
    }
}
