/*
 * Pairs a room assignment with its room name as the input for RoomAssignmentDomainMapper.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.RoomAssignmentStateDataModel

data class RoomAssignmentStateDataMapperInput(
    val roomAssignment: RoomAssignmentStateDataModel,
    val roomName: String
)
