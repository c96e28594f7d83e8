/*
 * Usage entries share a title and a time in seconds, so app and category lists sort the same way
 * by timeSeconds.
 */
package com.galdenix.residential.domain.apptime.model

sealed class ScreenTimeUsageDetailsDomainModel(
    open val title: String,
    open val timeSeconds: Long
) {

    /**
     * Category and iconUrl default to empty strings, so an App can be built from a title and a
     * time alone.
     */
    data class App(
        override val title: String,
        override val timeSeconds: Long,
        val category: String = "",
        val iconUrl: String = ""
    ) : ScreenTimeUsageDetailsDomainModel(
        title = title,
        timeSeconds = timeSeconds
    )

    data class Category(
        override val title: String,
        override val timeSeconds: Long
    ) : ScreenTimeUsageDetailsDomainModel(
        title = title,
        timeSeconds = timeSeconds
    )
}
