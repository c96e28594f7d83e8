/*
 * Holds weekday labels and five weekly series that split motion by at-home, away and offline state
 * for a motion graph, and supplies a DEFAULT placeholder. Each series is a list per day of
 * per-hour values.
 */
package app.graph.motion

import app.graph.base.BaseMotionGraphPresentationModel

data class MotionEventWeekSummaryGraphPresentationModel(
    val weekdays: List<String>,
    val motionDetectedWhileAtHomeSeries: List<List<Float>>,
    val motionNotDetectedWhileAtHomeSeries: List<List<Float>>,
    val motionDetectedWhileAwaySeries: List<List<Float>>,
    val awaySeries: List<List<Float>>,
    val offlineSeries: List<List<Float>>
) : BaseMotionGraphPresentationModel() {

    companion object {
        /**
         * Only the motion-not-detected-at-home series differs from the base default week series.
         * It is fully filled, so an empty chart still shows a full week of at-home, no-motion
         * values. Weekdays is empty, so no labels appear.
         */
        val DEFAULT = MotionEventWeekSummaryGraphPresentationModel(
                weekdays = emptyList(),
                motionDetectedWhileAtHomeSeries = BaseMotionGraphPresentationModel.DEFAULT_WEEK_SERIES,
                // 7 days of 24 hourly values, all set to 1
                motionNotDetectedWhileAtHomeSeries = List(7) { List(24) { 1f } },
                motionDetectedWhileAwaySeries = BaseMotionGraphPresentationModel.DEFAULT_WEEK_SERIES,
                awaySeries = BaseMotionGraphPresentationModel.DEFAULT_WEEK_SERIES,
                offlineSeries = BaseMotionGraphPresentationModel.DEFAULT_WEEK_SERIES
        )
    }
}
