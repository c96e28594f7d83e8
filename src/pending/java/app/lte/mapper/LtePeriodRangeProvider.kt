package app.lte.mapper

import converter.LtePeriodIndexToTimeRangeConverter

/**
 * Class that represents wrapper for time range conversions
 */
internal class LtePeriodRangeProvider(
    val ltePeriodIndexToTimeRangeConverter: LtePeriodIndexToTimeRangeConverter
)
