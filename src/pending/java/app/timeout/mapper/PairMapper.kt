/*
 * Maps an id/value data model to LocationFreezeScheduleDomainModel2 by passing its id and value,
 * in that order, to the constructor.
 */
package app.timeout.mapper

import domainmapper.DomainMapper
import idvalue.IdValueDataModel
import app.freeze.domain.LocationFreezeScheduleDomainModel2

class PairMapper : DomainMapper<IdValueDataModel, LocationFreezeScheduleDomainModel2>() {
    override fun mapInternal(input: IdValueDataModel): LocationFreezeScheduleDomainModel2 {
        return with(input) { LocationFreezeScheduleDomainModel2(id, value) }
    }
}
