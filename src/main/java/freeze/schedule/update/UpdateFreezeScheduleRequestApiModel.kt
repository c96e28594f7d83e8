package freeze.schedule.update

import com.galdenix.wifi.data.freeze.model.FreezeScheduleApiModel

/**
[UpdateFreezeScheduleRequestApiModel] Represents a network model for a
location freeze schedule update request
 */
data class UpdateFreezeScheduleRequestApiModel(val id: String, val freezeSchedule: FreezeScheduleApiModel)
