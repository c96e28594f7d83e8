/*
 * Holds one Float and four flat Float collections in a data class, compared by value, with no
 * check that the series sizes match.
 */
package com.galdenix.common.data.meldaro.model

data class MeldaRoTodaySummaryDataModel(
    val maximumWeekMotionValue: Float,
    val motionDetectionWhileAtHomeSeries: Collection<Float>,
    val awaySeries: Collection<Float>,
    val motionDetectionWhileAwaySeries: Collection<Float>,
    val offlineSeries: Collection<Float>
)
