package com.zenlafen.plume.presentation.view.speedschart

/** The span a speeds chart shows: the last 24 hours, 7 days or 30 days (the dashboard's three pages). */
enum class ChartPeriod {
    DAY,
    WEEK,
    MONTH
}

/** The chart's period, under the name the dashboard's pager uses. */
typealias ChartMode = ChartPeriod
