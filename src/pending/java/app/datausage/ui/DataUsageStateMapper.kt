/*
 * Turns a data-usage state into its UI state. A loaded state keeps its used and free values and
 * gains their sum plus a formatted total string, while an unavailable state maps straight across.
 */
package app.datausage.ui

import datausage.DataUsageFormatter
import datausage.DataUsageState
import mapper.FeedbackItemMapper

class DataUsageStateMapper(
    private val dataBytesPresentationToUiMapper: DataUsageFormatter,
) : FeedbackItemMapper<DataUsageState, DataUsageUiState>() {
    override fun transform(input: DataUsageState): DataUsageUiState = when (input) {
        is DataUsageState.Loaded -> {
            val used = input.usedBytes

            val free = input.freeBytes

            // The sum is scaled by 1048576 (1024 × 1024) before formatting. For example, used 3
            // and free 1 give 4194304.
            val string = dataBytesPresentationToUiMapper.map(DataUsageFormatter.Input((used + free) * 1048576L))

            DataUsageUiState.Loaded(
                usedBytes = input.usedBytes,
                freeBytes = input.freeBytes,
                totalBytes = input.usedBytes + input.freeBytes,
                totalBytesFormatted = string
            )
        }

        DataUsageState.Unavailable -> DataUsageUiState.Unavailable
    }
}
