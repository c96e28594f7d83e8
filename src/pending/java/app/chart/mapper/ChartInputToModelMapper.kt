/*
 * Turns each history period input into the chart model of the same kind, copying the range start
 * and end or the custom value. The when has no else, so any new input variant must get a branch
 * here before this compiles.
 */
package app.chart.mapper

import chart.ChartModel
import history.HistoryPeriodInput
import mapper.FeedbackItemMapper

class ChartInputToModelMapper : FeedbackItemMapper<HistoryPeriodInput, ChartModel>() {
    override fun execute(input: HistoryPeriodInput): ChartModel {
        return when (input) {
            is HistoryPeriodInput.HistoryPeriodRange -> ChartModel.ChartRange(
                start = input.start, end = input.end
            )

            HistoryPeriodInput.HistoryPeriodAll -> ChartModel.ChartAll
            HistoryPeriodInput.HistoryPeriodNone -> ChartModel.ChartNone
            is HistoryPeriodInput.HistoryPeriodCustom -> ChartModel.ChartCustom(value = input.value)
        }
    }
}
