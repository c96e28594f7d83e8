/*
 * Builds the whole security model by mapping every website and every IP address with the two
 * injected mappers, then sorting each list with its own comparator.
 */
package app.security.mapping

import domain.SecurityDomainModel
import model.SecurityPresentationModel
import presentation.InternetServicePresentationMapper

class SecurityDomainToPresentationMapper(
    private val websiteDomainToPresentationMapper: WebsiteDomainToPresentationMapper,
    private val ipAddressDomainToPresentationMapper: IpAddressDomainToPresentationMapper
) :
    InternetServicePresentationMapper<SecurityDomainModel, SecurityPresentationModel>() {

    /**
     * Each list is mapped first and sorted afterwards, so the comparators compare presentation
     * models and the input order is not kept. An empty input list gives an empty list.
     */
    override fun map(input: SecurityDomainModel): SecurityPresentationModel =
        SecurityPresentationModel(
            websites = input.websites.map { websiteDomainToPresentationMapper.toPresentation(it) }
                .sortedWith(WebsiteComparator()),
            ipAddresses = input.ipAddresses.map { ipAddressDomainToPresentationMapper.toPresentation(it) }
                .sortedWith(IpAddressComparator())
        )
}
