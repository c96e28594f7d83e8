/*
 * Builds a Location from four fields of a LocationDomainModel.
 */
package app.location.mapping2

import domainmapper.DomainMapper
import locationdomain.Location
import locationmodel.LocationDomainModel

class DomainLocationMapper : DomainMapper<LocationDomainModel, Location>() {
    override fun mapInternal(input: LocationDomainModel): Location {
        // The arguments are positional, so their order must match the Location constructor.
        return Location(
            input.id,
            input.name,
            input.longitude,
            input.zone
        )
    }
}
