/*
 * Converts a port forwarding rule from domain to presentation. The address is passed with its
 * subnet mask through the subnet validator, and each detail entry goes through the details mapper.
 */
package app.portforwarding

import io.IpAddressSubnetValidator
import portforwardingdomain.PortForwardingDomainModel
import portforwardingpresentation.PortForwardingDetailsPresentationModel
import portforwardingpresentation.PortForwardingPresentationModel
import presentationmapper.InternetServicePresentationMapper

class PortForwardingMapper(
    private val portForwardingDetailsDomainToPresentationModelMapper: PortForwardingDetailsDomainToPresentationModelMapper,
    private val ipAddressSubnetValidator: IpAddressSubnetValidator
) : InternetServicePresentationMapper() {

    override fun map(input: Any): Any {
        input as PortForwardingDomainModel
        return PortForwardingPresentationModel(
            name = input.name,
            ipAddress = ipAddressSubnetValidator.validate(
                ipAddress = input.ipAddress.orEmpty(),
                subnetMask = input.subnetMask
            ).orEmpty(),
            description = input.description,
            details = input.details.map { details ->
                portForwardingDetailsDomainToPresentationModelMapper.toPresentation(details) as PortForwardingDetailsPresentationModel
            },
            enabled = input.enabled
        )
    }
}
