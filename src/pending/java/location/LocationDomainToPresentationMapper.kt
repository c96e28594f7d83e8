/*
 * Builds a LocationPresentation from a LocationDomain. It copies country and node MAC address,
 * converts source into featureState through the type mapper, and always sets isClickable to false.
 */
package location

import javax.inject.Inject
import locationdomain.LocationDomain
import locationpresentation.LocationPresentation
import presentationmapper.InternetServicePresentationMapper

internal class LocationDomainToPresentationMapper @Inject constructor(
    private val locationTypeDomainToPresentationMapper: LocationTypeDomainToPresentationMapper
) : InternetServicePresentationMapper<LocationDomain, LocationPresentation>() {
    override fun map(input: LocationDomain) =
        LocationPresentation(
            country = input.country,
            nodeMacAddress = input.nodeMacAddress,
            featureState = locationTypeDomainToPresentationMapper.toPresentation(input.source),
            isClickable = false
        )
}
