/*
 * Holds a bit converter and a history-period graph mapper, and defines its input: a peak speed and
 * a speed history in Mbps, plus a usage period.
 */
package app.chart.mapper

import converter.BitConverter
import usage.UsagePeriod

class IspNetworkSpeedUiToGraphModelMapper(
    val bitConverter: BitConverter,
    var ispNetworkHistoryPeriodUiToGraphModelMapper: IspNetworkHistoryPeriodUiToGraphModelMapper
) {

    data class MapperInput(
        val maxSpeedInMbps: Float,
        val speedHistoryInMbps: Collection<Float>,
        val historyPeriod: UsagePeriod
    )
}
