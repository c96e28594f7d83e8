/*
 * Maps each FeatureStateSource to the LocationTypePresentation of the same name, Local to Local
 * and Remote to Remote. The when expression must cover every case, so a new source value needs a
 * branch here.
 */
package location

import javax.inject.Inject
import locationdomain.FeatureStateSource
import locationpresentation.LocationTypePresentation
import presentationmapper.InternetServicePresentationMapper

internal class LocationTypeDomainToPresentationMapper @Inject constructor() :
    InternetServicePresentationMapper<FeatureStateSource, LocationTypePresentation>() {

    override fun map(input: FeatureStateSource) = when (input) {
        FeatureStateSource.Local -> LocationTypePresentation.Local
        FeatureStateSource.Remote -> LocationTypePresentation.Remote
    }
}
