/*
 * Maps each API connection state one-to-one onto a data-layer status; the when expression has no
 * else branch, so it must cover every ConnectionStatusApiModel value to compile.
 */
package wifi.flex.mapping

import com.galdenix.wifi.data.flex.model.ConnectionStatusApiModel
import flexdata.ConnectionStatus

internal class ConnectionStatusApiToDataMapper : android.support.v4.media.ApiToDataMapper<ConnectionStatusApiModel, ConnectionStatus>() {
    override fun mapInternal(input: ConnectionStatusApiModel): ConnectionStatus = when(input) {
        ConnectionStatusApiModel.CONNECTED -> ConnectionStatus.Connected
        ConnectionStatusApiModel.DISCONNECTED -> ConnectionStatus.Disconnected
    }
}
