/*
 * Holds an LtePeriodIndexToTimeRangeConverter supplied through its constructor.
 */
package app.lte.mapper

import ltetimerange.LtePeriodIndexToTimeRangeConverter

class LteTimeRangeProvider(
    private val ltePeriodIndexToTimeRangeConverter: LtePeriodIndexToTimeRangeConverter,
)
