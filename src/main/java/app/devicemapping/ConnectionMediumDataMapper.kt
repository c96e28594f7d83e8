/*
 * Builds a data-layer connection medium from an API medium plus the optional Wi-Fi band and
 * channel, which travel together in MapperInput.
 */
package app.devicemapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.ConnectionMediumApiModel
import com.galdenix.wifi.data.device.model.ConnectionMediumDataModel

internal class ConnectionMediumDataMapper : ApiToDataMapper<ConnectionMediumDataMapper.MapperInput, ConnectionMediumDataModel>() {

    override fun mapInternal(input: MapperInput): ConnectionMediumDataModel {
        // The medium is nullable, so a null value or any API value not listed falls to the else
        // branch and yields Unknown.
        return when (input.connectionMediumApiModel) {
            // Only the Wi-Fi case reads band and channel. A missing band becomes an empty string
            // and a missing channel becomes -1, so (WIFI, null, null) gives Wifi("", -1).
            ConnectionMediumApiModel.WIFI -> ConnectionMediumDataModel.Wifi(
                input.frequencyBand ?: "",
                input.channel ?: -1
            )
            ConnectionMediumApiModel.ETHERNET -> ConnectionMediumDataModel.Ethernet
            ConnectionMediumApiModel.MOCA -> ConnectionMediumDataModel.MoCA
            else -> ConnectionMediumDataModel.Unknown
        }
    }

    data class MapperInput(
        val connectionMediumApiModel: ConnectionMediumApiModel?,
        val frequencyBand: String?,
        val channel: Int?
    )
}
