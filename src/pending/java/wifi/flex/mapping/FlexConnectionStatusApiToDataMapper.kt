package wifi.flex.mapping

import com.galdenix.wifi.data.flex.model.FlexConnectionStatusApiModel
import flexdata.ConnectionStatusData
import flexdata.ConnectionStatusDetails

internal class FlexConnectionStatusApiToDataMapper(
    private val connectionStatusApiToDataMapper: ConnectionStatusApiToDataMapper
) : android.support.v4.media.b_2<FlexConnectionStatusApiModel, ConnectionStatusData>() {
    override fun q(input: FlexConnectionStatusApiModel): ConnectionStatusData =
        ConnectionStatusData(
            primary = ConnectionStatusDetails.Primary(
                value = input.primary.value?.toLong() ?: 0,
                status = connectionStatusApiToDataMapper.v(input.primary.status)
            ),
            secondary = ConnectionStatusDetails.Secondary(
                value = input.secondary.value?.toLong() ?: 0,
                status = connectionStatusApiToDataMapper.v(input.secondary.status)
            ),
            tertiary = ConnectionStatusDetails.Tertiary(
                status = connectionStatusApiToDataMapper.v(input.tertiary.status)
            )
        )
}
