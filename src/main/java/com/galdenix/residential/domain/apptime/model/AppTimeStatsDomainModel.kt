/*
 * Holds two screen-time usage results, one for apps and one for categories.
 */
package com.galdenix.residential.domain.apptime.model

data class AppTimeStatsDomainModel(
    val appStats: ScreenTimeUsageDomainModel,
    val categoryStats: ScreenTimeUsageDomainModel
)
