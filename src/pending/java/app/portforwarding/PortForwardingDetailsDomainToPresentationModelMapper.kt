/*
 * Builds a port forwarding detail row for presentation from its domain model. It copies the name
 * and both ports, and converts the protocol through the injected protocol mapper.
 */
package app.portforwarding

import com.galdenix.wifi.presentation.settings.addeditportassignment.TelroRaNetworkProtocol
import portforwardingdomain.PortForwardingDetailsDomainModel
import portforwardingpresentation.PortForwardingDetailsPresentationModel
import presentationmapper.InternetServicePresentationMapper

class PortForwardingDetailsDomainToPresentationModelMapper(
    private val networkProtocolDomainToPresentationModelMapper: NetworkProtocolDomainToPresentationModelMapper
) : InternetServicePresentationMapper() {

    override fun map(input: Any): Any {
        // Inputs of any other type throw ClassCastException here.
        input as PortForwardingDetailsDomainModel
        // externalPort becomes startPort and internalPort becomes endPort. The protocol cast
        // requires the protocol mapper to return a TelroRaNetworkProtocol.
        return PortForwardingDetailsPresentationModel(
            name = input.name,
            startPort = input.externalPort,
            endPort = input.internalPort,
            networkProtocol = networkProtocolDomainToPresentationModelMapper.toPresentation(input.protocol) as TelroRaNetworkProtocol
        )
    }
}
