/*
 * Builds the API form of one freeze schedule interval from its data form, copying the start time
 * and days as they are.
 */
package app.freeze.mapper

import app.freeze.data.FreezeScheduleIntervalDataModel
import app.freeze.data.LocationFreezeScheduleApiModel
import io.reactivex.DataToApiMapper

class FreezeScheduleIntervalDataToApiMapper : DataToApiMapper<FreezeScheduleIntervalDataModel, LocationFreezeScheduleApiModel.FreezeScheduleIntervalApiModel>() {

    /**
     * An end time of exactly "00:00" is sent to the API as null, and any other end string is
     * passed through unchanged.
     */
    override fun mapInternal(input: FreezeScheduleIntervalDataModel): LocationFreezeScheduleApiModel.FreezeScheduleIntervalApiModel {
        return LocationFreezeScheduleApiModel.FreezeScheduleIntervalApiModel(
            startTime = input.startTime,
            endTime = if (input.endTime == "00:00") null else input.endTime,
            days = input.days
        )
    }
}
