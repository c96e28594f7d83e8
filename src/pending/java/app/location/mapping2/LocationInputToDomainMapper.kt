/*
 * Builds a LocationDomainModel from a LocationInput, turning its zone id into a time zone.
 */
package app.location.mapping2

import android.support.v4.media.ApiToDataMapper
import locationapi.LocationInput
import locationmodel.LocationDomainModel
import timezone.ZoneInfo

class LocationInputToDomainMapper : ApiToDataMapper<LocationInput, LocationDomainModel>() {
    override fun mapInternal(input: LocationInput): LocationDomainModel {
        // The arguments are positional and must follow the LocationDomainModel constructor order;
        // the fifth is the zone parsed from zoneId.
        return LocationDomainModel(
            input.component1(),
            input.name,
            input.component3(),
            input.component4(),
            ZoneInfo.parse(input.zoneId).toTimeZone(),
            input.longitude
        )
    }
}
