/*
 * Maps a presentation back into a LocationDomainSnapshot that keeps only country and the source
 * converted back from featureState. nodeMacAddress and isClickable are not carried over.
 */
package location

import javax.inject.Inject
import locationdomain.LocationDomainSnapshot
import locationpresentation.LocationPresentation
import presentationmapper.DomainMapper

class LocationPresentationToDomainMapper @Inject constructor(
    private val locationTypePresentationToDomainMapper: LocationTypePresentationToDomainMapper
) : DomainMapper<LocationPresentation, LocationDomainSnapshot>() {

    override fun map(input: LocationPresentation) = LocationDomainSnapshot(
        country = input.country,
        source = locationTypePresentationToDomainMapper.toDomain(input.featureState)
    )
}
