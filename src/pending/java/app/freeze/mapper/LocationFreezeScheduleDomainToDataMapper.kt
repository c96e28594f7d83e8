/*
 * Converts a domain location freeze schedule into its data form. The type goes through toData of
 * the type mapper, and each schedule interval goes through the interval domain-to-data mapper,
 * which renders its times as "HH:mm" strings.
 */
package app.freeze.mapper

import app.data.serialization.BaseMapperDecoder
import app.freeze.data.LocationFreezeScheduleDataModel
import app.freeze.domain.LocationFreezeScheduleDomainModel

class LocationFreezeScheduleDomainToDataMapper(
    private val locationFreezeScheduleDomainToDataMapper: FreezeScheduleIntervalDomainToDataMapper,
    private val locationFreezeTypeDomainToDataMapper: LocationFreezeTypeDomainToDataMapper
) : BaseMapperDecoder<LocationFreezeScheduleDomainModel, LocationFreezeScheduleDataModel>() {

    /**
     * The timezone is copied as it is, and the order of the schedules list is kept by map.
     */
    override fun mapValue(input: LocationFreezeScheduleDomainModel): LocationFreezeScheduleDataModel {
        return LocationFreezeScheduleDataModel(
            type = locationFreezeTypeDomainToDataMapper.toData(input.type),
            schedules = input.schedules.map { locationFreezeScheduleDomainToDataMapper.toData(it) },
            timezone = input.timezone
        )
    }
}
