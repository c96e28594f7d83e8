/*
 * Translates the cloud's connection-health status into the data layer's value, one case for each
 * status, through the mapInternal hook that the shared ApiToDataMapper base declares.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.node.model.ConnectionHealthDataModel
import com.galdenix.wifi.data.device.model.ConnectionHealthApiModel

/**
 * Maps the cloud's connection-health status by name. An unknown status yields null, so that
 * [ConnectionHealthMapper] falls back to the connection state.
 */
class ConnectionHealthApiDataMapper : ApiToDataMapper<ConnectionHealthApiModel.Status, ConnectionHealthDataModel?>() {
    /**
     * The when covers every status with no else branch, so a status added to the cloud enum will
     * not compile here until it gets its own case.
     */
    override fun mapInternal(input: ConnectionHealthApiModel.Status): ConnectionHealthDataModel? =
        when (input) {
            ConnectionHealthApiModel.Status.EXCELLENT -> ConnectionHealthDataModel.EXCELLENT
            ConnectionHealthApiModel.Status.GOOD -> ConnectionHealthDataModel.GOOD
            ConnectionHealthApiModel.Status.FAIR -> ConnectionHealthDataModel.FAIR
            ConnectionHealthApiModel.Status.POOR -> ConnectionHealthDataModel.POOR
            ConnectionHealthApiModel.Status.CALCULATING -> ConnectionHealthDataModel.CALCULATING
            ConnectionHealthApiModel.Status.NOT_CONNECTED -> ConnectionHealthDataModel.NOT_CONNECTED
            // UNKNOWN has no data counterpart, and it is the only reason the result type is
            // nullable.
            ConnectionHealthApiModel.Status.UNKNOWN -> null
        }
}
