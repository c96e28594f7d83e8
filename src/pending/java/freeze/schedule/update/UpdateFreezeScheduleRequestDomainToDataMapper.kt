/*
 * Converts domain freeze schedule details into the data-layer schedule model. The freeze type goes
 * through the injected type mapper, each interval goes through the schedule mapper, and the name
 * is copied as it is.
 */
package freeze.schedule.update

import app.data.serialization.BaseMapperDecoder
import app.freeze.mapper.FreezeScheduleDomainToDataMapper
import app.freeze.mapper.LocationFreezeTypeDomainToDataMapper
import freeze.domain.FreezeScheduleDetails
import com.galdenix.wifi.data.freeze.model.LocationFreezeScheduleDataModel

/**
 * Mapper to convert a [FreezeScheduleDetails] into a
 * [LocationFreezeScheduleDataModel]
 */
internal class UpdateFreezeScheduleRequestDomainToDataMapper(
    private val locationFreezeScheduleDomainToDataMapper: FreezeScheduleDomainToDataMapper,
    private val locationFreezeTypeDomainToDataMapper: LocationFreezeTypeDomainToDataMapper
): BaseMapperDecoder<FreezeScheduleDetails, LocationFreezeScheduleDataModel>() {
    override fun mapValue(
        input: FreezeScheduleDetails
    ): LocationFreezeScheduleDataModel {
        // Inside with(input), type, intervals and name are read from the input. Intervals are
        // mapped one to one in their original order, so an empty list stays empty.
        return with(input) {
            LocationFreezeScheduleDataModel(
                locationFreezeTypeDomainToDataMapper.toData(type),
                intervals.map { locationFreezeScheduleDomainToDataMapper.toData(it) },
                name
            )
        }
    }
}
