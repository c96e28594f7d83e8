/*
 * Maps a set of content API values to a single ContentAccess level, checking a fixed list of
 * members so that the first match wins.
 */
package torrenix.mapping2

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.torrenix.model.ContentApiModel
import com.galdenix.wifi.domain.settings.torrenix.model.ContentAccess

class ContentApiToContentAccessMapper : ApiToDataMapper<Any, Any>() {

    override fun mapInternal(input: Any): Any {
        // Input that is not a Set fails here with a ClassCastException.
        input as Set<*>
        // The order sets precedence: a set holding both KIDS and ADULT_SENSITIVE yields Kids, and
        // a set with none of the four yields NoLimits.
        return when {
            ContentApiModel.LOCATION_APPROPRIATE in input ->
                ContentAccess.LocationAppropriate
            ContentApiModel.KIDS in input ->
                ContentAccess.Kids
            ContentApiModel.TEENAGERS in input ->
                ContentAccess.Teenagers
            ContentApiModel.ADULT_SENSITIVE in input ->
                ContentAccess.AdultAndSensitive
            else -> ContentAccess.NoLimits
        }
    }
}
