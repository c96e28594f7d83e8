/*
 * Checks how ConnectionHealthMapper, built over a ConnectionHealthApiDataMapper, merges a
 * connection state and a cloud status into one health value. A POOR status wins even when
 * disconnected. UNKNOWN leaves the disconnected state to decide. A null status gives UNKNOWN with
 * a connected or null state.
 */
package app.mapper

import com.galdenix.common.data.node.model.ConnectionHealthDataModel
import com.galdenix.wifi.data.device.model.ConnectionHealthApiModel.Status
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionHealthMapperTest {

    private val mapper = ConnectionHealthMapper(ConnectionHealthApiDataMapper())

    @Test
    fun theCloudsHealthWinsElseTheConnectionStateDecides() {
        // Any state other than DISCONNECTED will do, so the test does not rely on which value the
        // enum lists first.
        val connected = ConnectionStateApiModel.values().first { it != ConnectionStateApiModel.DISCONNECTED }

        assertEquals(ConnectionHealthDataModel.POOR, mapper.toData(ConnectionHealthMapper.MapperInput(ConnectionStateApiModel.DISCONNECTED, Status.POOR)))
        assertEquals(ConnectionHealthDataModel.NOT_CONNECTED, mapper.toData(ConnectionHealthMapper.MapperInput(ConnectionStateApiModel.DISCONNECTED, Status.UNKNOWN)))
        assertEquals(ConnectionHealthDataModel.UNKNOWN, mapper.toData(ConnectionHealthMapper.MapperInput(connected, null)))
        assertEquals(ConnectionHealthDataModel.UNKNOWN, mapper.toData(ConnectionHealthMapper.MapperInput(null, null)))
    }
}
