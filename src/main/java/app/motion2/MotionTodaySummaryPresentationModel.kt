/*
 * Holds today's motion chart data as four per-hour series plus a week maximum, and the companion
 * supplies an all-zero default.
 */
package app.motion2

data class MotionTodaySummaryPresentationModel(
    val maximumWeekMotionValue: Float,
    val motionDetectionWhileAtHomeSeries: Collection<Float>,
    val awaySeries: Collection<Float>,
    val motionDetectionWhileAwaySeries: Collection<Float>,
    val offlineSeries: Collection<Float>
) {
    companion object {
        // One zero value per hour of the day.
        private val zeroSeries: ArrayList<Float> = ArrayList<Float>(24).apply {
            repeat(24) {
                add(0f)
            }
        }

        /**
         * All four series share the single zero list instance, and the week maximum is 0f.
         */
        val empty = MotionTodaySummaryPresentationModel(0f, zeroSeries, zeroSeries, zeroSeries, zeroSeries)
    }
}
