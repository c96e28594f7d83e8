/*
 * Builds the API request form of a location freeze schedule from its data form. The type is
 * reduced to its value, each interval is converted by the injected interval mapper, and the
 * timezone is passed through.
 */
package app.freeze.mapper

import app.freeze.data.FreezeScheduleApiModel
import app.freeze.data.LocationFreezeScheduleDataModel
import io.reactivex.DataToApiMapper

class LocationFreezeScheduleDataToApiMapper(
    private val locationFreezeScheduleDataToApiMapper: FreezeScheduleIntervalDataToApiMapper
) : DataToApiMapper<LocationFreezeScheduleDataModel, FreezeScheduleApiModel>() {

    /**
     * Each schedule entry passes through FreezeScheduleIntervalDataToApiMapper, so any end time of
     * "00:00" reaches the API as null.
     */
    override fun mapInternal(input: LocationFreezeScheduleDataModel): FreezeScheduleApiModel {
        return FreezeScheduleApiModel(
            type = input.type.value,
            schedule = input.schedules.map {
                locationFreezeScheduleDataToApiMapper.map(
                    it
                )
            },
            timezone = input.timezone
        )
    }
}
