/*
 * Combines a data-layer room assignment with a room name into the domain room assignment state.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.RoomAssignmentStateDataModel
import domainmapper.DomainMapper
import roomdomain.RoomAssignmentState

internal class RoomAssignmentDomainMapper : DomainMapper<RoomAssignmentStateDataMapperInput, RoomAssignmentState>() {

    override fun mapInternal(input: RoomAssignmentStateDataMapperInput): RoomAssignmentState {
        // Only an Assigned input keeps its room id and takes input.roomName. Every other state
        // becomes Unassigned, and the name is ignored.
        return when (val roomAssignment = input.roomAssignment) {
            is RoomAssignmentStateDataModel.Assigned -> RoomAssignmentState.Assigned(roomAssignment.roomId, input.roomName)
            else -> RoomAssignmentState.Unassigned
        }
    }
}
