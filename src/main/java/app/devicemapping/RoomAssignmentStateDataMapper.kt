package app.devicemapping

import android.support.v4.media.b_2
import com.galdenix.wifi.data.device.model.RoomAssignmentStateDataModel

internal class RoomAssignmentStateDataMapper : b_2<String, RoomAssignmentStateDataModel>() {

    /**
     * Empty input gives Unassigned; any non-empty string, even whitespace, becomes Assigned.
     */
    override fun q(input: String): RoomAssignmentStateDataModel {
        return if (input.isNotEmpty()) {
            RoomAssignmentStateDataModel.Assigned(input)
        } else {
            RoomAssignmentStateDataModel.Unassigned
        }
    }
}
