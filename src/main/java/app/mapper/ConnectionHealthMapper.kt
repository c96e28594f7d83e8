package app.mapper

import android.support.v4.media.b_2
import com.galdenix.wifi.data.device.model.ConnectionHealthApiModel
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.common.data.node.model.ConnectionHealthDataModel

class ConnectionHealthMapper(
    val connectionHealthApiDataMapper: ConnectionHealthApiDataMapper,
) : b_2<ConnectionHealthMapper.MapperInput, ConnectionHealthDataModel>() {
    override fun q(input: MapperInput): ConnectionHealthDataModel {
        // The status is tried first. If it is null or its mapping yields null, DISCONNECTED gives
        // NOT_CONNECTED, and any other state, null included, gives UNKNOWN.
        return input.connectionHealthStatus?.let {
            connectionHealthApiDataMapper.v(it)
        } ?: if (input.connectionState == ConnectionStateApiModel.DISCONNECTED) {
            ConnectionHealthDataModel.NOT_CONNECTED
        } else {
            ConnectionHealthDataModel.UNKNOWN
        }
    }

    data class MapperInput(
        val connectionState: ConnectionStateApiModel?,
        val connectionHealthStatus: ConnectionHealthApiModel.Status?,
    )
}
