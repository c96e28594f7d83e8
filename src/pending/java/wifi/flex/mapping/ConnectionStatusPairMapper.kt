package wifi.flex.mapping

import flexdata.ConnectionStatusModel
import flexdata.ConnectionStatusResult

internal class ConnectionStatusPairMapper : android.support.v4.media.b_2<ConnectionStatusModel, ConnectionStatusResult>() {
    /**
     * A null info name becomes an empty string, and value passes through unchanged.
     */
    override fun q(input: ConnectionStatusModel): ConnectionStatusResult =
        ConnectionStatusResult(input.data.status, input.info.name ?: "", input.info.value)
}
