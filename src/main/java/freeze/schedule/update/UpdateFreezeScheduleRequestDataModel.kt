package freeze.schedule.update

import com.galdenix.wifi.data.freeze.model.LocationFreezeScheduleDataModel

/**
[UpdateFreezeScheduleRequestDataModel] Represents a data layer model for a
location freeze schedule update request
 */
internal data class UpdateFreezeScheduleRequestDataModel(val scheduleId: String, val freezeSchedule: LocationFreezeScheduleDataModel)
