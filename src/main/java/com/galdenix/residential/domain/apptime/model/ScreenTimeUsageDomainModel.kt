/*
 * Usage is either Disabled or an Enabled result with total seconds and entries, in app or category
 * form; withTopUsage returns a copy trimmed to the largest entries that keeps the element type.
 */
package com.galdenix.residential.domain.apptime.model

sealed class ScreenTimeUsageDomainModel(val isEnabled: Boolean) {

    data class EnabledAppUsage(
        override val totalTimeSeconds: Long,
        override val screenTimeUsage: List<ScreenTimeUsageDetailsDomainModel.App>
    ) :
        Enabled(
            totalTimeSeconds,
            screenTimeUsage
        ) {
        /**
         * The copy keeps totalTimeSeconds, so the total still counts entries dropped from the
         * list.
         */
        override fun withTopUsage(topUsagesNumber: Int) =
            copy(screenTimeUsage = screenTimeUsage.withTopUsages(topUsagesNumber))
    }

    data class EnabledCategoryUsage(
        override val totalTimeSeconds: Long,
        override val screenTimeUsage: List<ScreenTimeUsageDetailsDomainModel.Category>
    ) :
        Enabled(
            totalTimeSeconds,
            screenTimeUsage
        ) {
        override fun withTopUsage(topUsagesNumber: Int) =
            copy(screenTimeUsage = screenTimeUsage.withTopUsages(topUsagesNumber))
    }

    abstract class Enabled(
        open val totalTimeSeconds: Long,
        open val screenTimeUsage: List<ScreenTimeUsageDetailsDomainModel>
    ) : ScreenTimeUsageDomainModel(true) {
        abstract fun withTopUsage(topUsagesNumber: Int): Enabled
    }

    object Disabled : ScreenTimeUsageDomainModel(false)

    /**
     * For times 30, 90 and 60 with topUsagesNumber 2, the result is 90 then 60; equal times keep
     * their order, 0 gives an empty list, and a negative number makes take throw.
     */
    internal fun <T : ScreenTimeUsageDetailsDomainModel> List<T>.withTopUsages(
        topUsagesNumber: Int
    ) = sortedByDescending { it.timeSeconds }.take(topUsagesNumber)
}
