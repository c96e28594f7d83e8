/*
 * Holds one week of chart data: a peak motion value plus five series, each a collection of
 * collections of floats.
 */
package com.galdenix.wifi.domain.meldaro.model

/**
 * As a data class, two summaries with equal fields compare equal; the code sets no lengths or
 * units for the series.
 */
data class MeldaRoWeekSummaryDomainModel(
    val maximumWeekMotionValue: Float,
    val motionDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
    val motionNotDetectedWhileAtHomeSeries: Collection<Collection<Float>>,
    val motionDetectedWhileAwaySeries: Collection<Collection<Float>>,
    val awaySeries: Collection<Collection<Float>>,
    val offlineSeries: Collection<Collection<Float>>,
)
