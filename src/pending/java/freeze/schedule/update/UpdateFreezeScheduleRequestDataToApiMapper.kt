/*
 * Converts a data-layer freeze schedule update request into its API model. The schedule id is
 * carried over unchanged as id, and the nested schedule is converted by the injected location
 * freeze schedule mapper.
 */
package freeze.schedule.update

import app.freeze.mapper.LocationFreezeScheduleDataToApiMapper
import io.reactivex.DataToApiMapper

/**
[UpdateFreezeScheduleRequestDataToApiMapper] Mapper to convert a
[UpdateFreezeScheduleRequestDataModel] into a [UpdateFreezeScheduleRequestApiModel]
 */
internal class UpdateFreezeScheduleRequestDataToApiMapper(private val locationFreezeScheduleRequestDataToApiMapper: LocationFreezeScheduleDataToApiMapper) : DataToApiMapper<UpdateFreezeScheduleRequestDataModel, UpdateFreezeScheduleRequestApiModel>() {
    override fun mapInternal(input: UpdateFreezeScheduleRequestDataModel): UpdateFreezeScheduleRequestApiModel {
        // The argument order matches the API model's constructor: the id first, then the converted
        // schedule.
        return UpdateFreezeScheduleRequestApiModel(
            input.scheduleId,
            locationFreezeScheduleRequestDataToApiMapper.map(input.freezeSchedule)
        )
    }
}
