/*
 * Turns a raw room id string from the API into a data-layer room assignment.
 */
package app.devicemapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.RoomAssignmentStateDataModel

internal class RoomAssignmentStateDataMapper : ApiToDataMapper<String, RoomAssignmentStateDataModel>() {

    override fun mapInternal(input: String): RoomAssignmentStateDataModel {
        // Any non-empty string, even one made of spaces, counts as an assigned room id. An empty
        // string gives Unassigned.
        return if (input.isNotEmpty()) {
            RoomAssignmentStateDataModel.Assigned(input)
        } else {
            RoomAssignmentStateDataModel.Unassigned
        }
    }
}
