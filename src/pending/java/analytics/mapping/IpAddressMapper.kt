/*
 * Converts a domain IP address into the data-layer IP address, keeping whether it is the first or
 * second variant and copying the address.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import approvals.IpAddressDomain
import eventsdata.IpAddress

class IpAddressMapper :
    BaseMapperDecoder<IpAddressDomain, IpAddress>() {
    override fun mapValue(input: IpAddressDomain): IpAddress {
        // This when is exhaustive with no else branch, so a new domain variant needs a case here.
        return when (input) {
            is IpAddressDomain.IpAddressDomainFirst -> IpAddress.IpAddressFirst(input.address)
            is IpAddressDomain.IpAddressDomainSecond -> IpAddress.IpAddressSecond(input.address)
        }
    }
}
