/*
 * Checks room assignment from a raw room id through RoomAssignmentStateDataMapper, then to the
 * domain state built by RoomAssignmentDomainMapper with a room name.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.RoomAssignmentStateDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import roomdomain.RoomAssignmentState

class RoomAssignmentMappersTest {

    @Test
    fun aDeviceWithARoomIdIsAssignedUnderTheRoomsName() {
        val data = RoomAssignmentStateDataMapper()

        // An empty room id means Unassigned.
        assertEquals(RoomAssignmentStateDataModel.Unassigned, data.toData(""))
        assertEquals(
            RoomAssignmentState.Assigned("r1", "Kitchen"),
            RoomAssignmentDomainMapper().map(RoomAssignmentStateDataMapperInput(data.toData("r1"), "Kitchen"))
        )
        // An Unassigned data state stays Unassigned even when a room name is supplied.
        assertEquals(
            RoomAssignmentState.Unassigned,
            RoomAssignmentDomainMapper().map(RoomAssignmentStateDataMapperInput(RoomAssignmentStateDataModel.Unassigned, "Kitchen"))
        )
    }
}
