/*
 * Copies a port range's id, start port and end port unchanged from the domain model to the
 * presentation model, and any other input type throws ClassCastException at the cast.
 */
package app.portforwarding

import portforwardingdomain.PortRangeDomainModel
import portforwardingpresentation.PortRangePresentationModel
import presentationmapper.InternetServicePresentationMapper

class PortRangeDomainToPresentationModelMapper : InternetServicePresentationMapper() {

    override fun map(input: Any): Any {
        input as PortRangeDomainModel
        return PortRangePresentationModel(
            id = input.id,
            startPort = input.startPort,
            endPort = input.endPort
        )
    }
}
