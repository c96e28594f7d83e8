/*
 * Converts a location freeze schedule from the API into the data-layer FreezeSchedule. Each
 * interval goes through the injected interval mapper, and the id, name, type and date are carried
 * across.
 */
package app.freeze.mapper

import android.support.v4.media.ApiToDataMapper
import app.freeze.data.FreezeSchedule
import app.freeze.data.LocationFreezeScheduleApiModel
import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel
import utils.toIdentifier

class LocationFreezeScheduleApiToDataMapper(
    private val freezeScheduleIntervalApiToDataMapper: FreezeScheduleIntervalApiToDataMapper
) : ApiToDataMapper<LocationFreezeScheduleApiModel, FreezeSchedule>() {

    /**
     * The id is normalised through toIdentifier().asString(), and the raw type value is resolved
     * with LocationFreezeTypeDataModel.fromValue.
     */
    override fun mapInternal(input: LocationFreezeScheduleApiModel): FreezeSchedule {
        return FreezeSchedule(
            id = input.id.toIdentifier().asString(),
            name = input.name,
            type = LocationFreezeTypeDataModel.fromValue(input.type),
            intervals = input.intervals?.map {
                // A null interval list from the API becomes an empty list, so the intervals of a
                // FreezeSchedule are never null.
                freezeScheduleIntervalApiToDataMapper.toData(
                    it
                )
            }
                ?: emptyList(),
            date = input.date
        )
    }
}
