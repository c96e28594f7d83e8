/*
 * Flattens a status model into a result of status, name and value; a null info name becomes an
 * empty string.
 */
package wifi.flex.mapping

import flexdata.ConnectionStatusModel
import flexdata.ConnectionStatusResult

internal class ConnectionStatusPairMapper : android.support.v4.media.ApiToDataMapper<ConnectionStatusModel, ConnectionStatusResult>() {
    override fun mapInternal(input: ConnectionStatusModel): ConnectionStatusResult =
        ConnectionStatusResult(input.data.status, input.info.name ?: "", input.info.value)
}
