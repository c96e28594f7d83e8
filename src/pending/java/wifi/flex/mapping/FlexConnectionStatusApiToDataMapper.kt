/*
 * Converts a flex connection status API model into the data-layer ConnectionStatusData, building
 * primary, secondary and tertiary details in turn. Each status is passed to the injected status
 * mapper through toData.
 */
package wifi.flex.mapping

import com.galdenix.wifi.data.flex.model.FlexConnectionStatusApiModel
import flexdata.ConnectionStatusData
import flexdata.ConnectionStatusDetails

/**
 * The one injected status mapper serves all three entries, so they all follow the same status
 * mapping.
 */
internal class FlexConnectionStatusApiToDataMapper(
    private val connectionStatusApiToDataMapper: ConnectionStatusApiToDataMapper
) : android.support.v4.media.ApiToDataMapper<FlexConnectionStatusApiModel, ConnectionStatusData>() {
    /**
     * A null primary or secondary value becomes 0, and 12 becomes 12L. Tertiary keeps only its
     * status.
     */
    override fun mapInternal(input: FlexConnectionStatusApiModel): ConnectionStatusData =
        ConnectionStatusData(
            primary = ConnectionStatusDetails.Primary(
                value = input.primary.value?.toLong() ?: 0,
                status = connectionStatusApiToDataMapper.toData(input.primary.status)
            ),
            secondary = ConnectionStatusDetails.Secondary(
                value = input.secondary.value?.toLong() ?: 0,
                status = connectionStatusApiToDataMapper.toData(input.secondary.status)
            ),
            tertiary = ConnectionStatusDetails.Tertiary(
                status = connectionStatusApiToDataMapper.toData(input.tertiary.status)
            )
        )
}
