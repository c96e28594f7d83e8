/*
 * Reverses the domain-to-presentation type mapping, Local to Local and Remote to Remote, so a
 * value comes back unchanged after a round trip through both mappers.
 */
package location

import javax.inject.Inject
import locationdomain.FeatureStateSource
import locationpresentation.LocationTypePresentation
import presentationmapper.DomainMapper

class LocationTypePresentationToDomainMapper @Inject constructor() :
    DomainMapper<LocationTypePresentation, FeatureStateSource>() {

    override fun map(input: LocationTypePresentation) = when (input) {
        LocationTypePresentation.Local -> FeatureStateSource.Local
        LocationTypePresentation.Remote -> FeatureStateSource.Remote
    }
}
