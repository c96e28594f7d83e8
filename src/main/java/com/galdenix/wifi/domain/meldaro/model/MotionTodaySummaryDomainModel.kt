/*
 * Today's motion as float series split into at-home motion, away, motion while away and offline,
 * plus the week's maximum motion value.
 */
package com.galdenix.wifi.domain.meldaro.model

data class MotionTodaySummaryDomainModel(
    val maximumWeekMotionValue: Float,
    val motionDetectionWhileAtHomeSeries: Collection<Float>,
    val awaySeries: Collection<Float>,
    val motionDetectionWhileAwaySeries: Collection<Float>,
    val offlineSeries: Collection<Float>
)
