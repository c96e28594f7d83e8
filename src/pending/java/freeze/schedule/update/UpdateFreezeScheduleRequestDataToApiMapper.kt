package freeze.schedule.update

import app.freeze.mapper.LocationFreezeScheduleDataToApiMapper
import io.reactivex.a_2

/**
[UpdateFreezeScheduleRequestDataToApiMapper] Mapper to convert a
[UpdateFreezeScheduleRequestDataModel] into a [UpdateFreezeScheduleRequestApiModel]
 */
internal class UpdateFreezeScheduleRequestDataToApiMapper(private val locationFreezeScheduleRequestDataToApiMapper: LocationFreezeScheduleDataToApiMapper) : a_2<UpdateFreezeScheduleRequestDataModel, UpdateFreezeScheduleRequestApiModel>() {
    /**
     * The schedule id passes through unchanged as the API model's id. Only the schedule body goes
     * through the location schedule mapper.
     */
    override fun e(input: UpdateFreezeScheduleRequestDataModel): UpdateFreezeScheduleRequestApiModel {
        return UpdateFreezeScheduleRequestApiModel(
            input.scheduleId,
            locationFreezeScheduleRequestDataToApiMapper.g(input.freezeSchedule)
        )
    }
}
