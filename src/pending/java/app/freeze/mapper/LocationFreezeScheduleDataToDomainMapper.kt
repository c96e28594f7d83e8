/*
 * Converts a data-layer FreezeSchedule into the domain LocationFreezeDomainModel. The type is
 * delegated to the type mapper and each interval to the interval mapper, which parses the "HH:mm"
 * strings into 12-hour domain times.
 */
package app.freeze.mapper

import app.freeze.data.FreezeSchedule
import app.freeze.domain.LocationFreezeDomainModel
import domainmapper.DomainMapper

class LocationFreezeScheduleDataToDomainMapper(
    private val freezeScheduleIntervalDataToDomainMapper: FreezeScheduleIntervalDataToDomainMapper,
    private val locationFreezeTypeDataToDomainMapper: LocationFreezeTypeDataToDomainMapper
) : DomainMapper<FreezeSchedule, LocationFreezeDomainModel>() {

    /**
     * The id and name are copied directly. Because the API mapper swaps a null interval list for
     * an empty one, the intervals map here always has a list to run over.
     */
    override fun mapInternal(input: FreezeSchedule): LocationFreezeDomainModel {
        return LocationFreezeDomainModel(
            id = input.id,
            name = input.name,
            type = locationFreezeTypeDataToDomainMapper.map(input.type),
            intervals = input.intervals.map {
                freezeScheduleIntervalDataToDomainMapper.map(
                    it
                )
            }
        )
    }
}
