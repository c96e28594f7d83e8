/*
 * Usage for one period: total online minutes, then per-app and per-category entries, each with
 * minutes and a daily average.
 */
package com.galdenix.residential.data.apptime.model

data class AppTimeStatsPeriodApiModel(
    val totalOnlineMinutes: Long,
    val apps: List<App>,
    val categories: List<Category>
) {

    data class App(
        val appId: String,
        val appName: String,
        val description: String,
        val category: String?,
        val iconURL: String?,
        val onlineMinutes: Long,
        val dailyAverage: Long
    )

    data class Category(
        val category: String,
        val description: String,
        val onlineMinutes: Long,
        val dailyAverage: Long
    )
}
