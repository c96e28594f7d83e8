/*
 * Pairs daily and weekly usage stats returned by an overallStats call.
 */
package com.galdenix.residential.data.apptime.model

data class AppTimeStatsApiModel(
    val daily: AppTimeStatsPeriodApiModel,
    val weekly: AppTimeStatsPeriodApiModel
)
