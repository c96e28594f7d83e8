package app.freeze.mapper

import app.freeze.data.FreezeScheduleApiModel
import app.freeze.data.LocationFreezeScheduleDataModel
import io.reactivex.a_2

class LocationFreezeScheduleDataToApiMapper(
    private val locationFreezeScheduleDataToApiMapper: FreezeScheduleIntervalDataToApiMapper
) : a_2<LocationFreezeScheduleDataModel, FreezeScheduleApiModel>() {

    override fun e(input: LocationFreezeScheduleDataModel): FreezeScheduleApiModel {
        return FreezeScheduleApiModel(
            type = input.type.value,
            schedule = input.schedules.map {
                // Intervals are converted one by one in list order, so an empty schedule list
                // gives an empty API schedule; type goes as its raw value.
                locationFreezeScheduleDataToApiMapper.g(
                    it
                )
            },
            timezone = input.timezone
        )
    }
}
