/*
 * Holds one Float and five series in a data class, compared by value; each series is a collection
 * of Float collections, and the outer or inner sizes are never required to match.
 */
package com.galdenix.common.data.meldaro.model

data class MeldaRoWeekSummaryDataModel(
    val maximumWeekMotionValue: Float,
    val motionDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
    val motionNotDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
    val motionDetectedWhileAwaySeries: Collection<Collection<Float>>,
    val awaySeries: Collection<Collection<Float>>,
    val offlineSeries: Collection<Collection<Float>>
)
