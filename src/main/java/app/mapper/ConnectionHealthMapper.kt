/*
 * Derives a node's connection health data model from an optional API health status, and falls back
 * to the connection state when no status is given.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.ConnectionHealthApiModel
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.common.data.node.model.ConnectionHealthDataModel

class ConnectionHealthMapper(
    val connectionHealthApiDataMapper: ConnectionHealthApiDataMapper,
) : ApiToDataMapper<ConnectionHealthMapper.MapperInput, ConnectionHealthDataModel>() {
    override fun mapInternal(input: MapperInput): ConnectionHealthDataModel {
        // A present status always wins and is converted by connectionHealthApiDataMapper; a null
        // result from toData also falls through. For example, a null status with DISCONNECTED
        // gives NOT_CONNECTED, while a null status with a null or any other state gives UNKNOWN.
        return input.connectionHealthStatus?.let {
            connectionHealthApiDataMapper.toData(it)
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
