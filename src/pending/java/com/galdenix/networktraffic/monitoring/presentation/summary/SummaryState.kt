/*
 * Models the summary screen's states as a closed set of flags that a view can read without type
 * checks. Only Idle sets isInitial, only Summary carries categories, and Loading, Refreshing,
 * Error and Summary all set isActive.
 */
package com.galdenix.networktraffic.monitoring.presentation.summary

import viewstate.ViewState
import monitoringcategory.MonitoringCategory

internal sealed class SummaryState(
    val isActive: Boolean = false,
    val hasSummary: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val isInitial: Boolean = false
) : ViewState {

    object Idle : SummaryState(isInitial = true)
    object Loading : SummaryState(isLoading = true, isActive = true)
    object Refreshing : SummaryState(isRefreshing = true, isActive = true)
    object Error : SummaryState(hasError = true, isActive = true)
    data class Summary(
        val monitoringCategories: Collection<MonitoringCategory>
    ) : SummaryState(isActive = true, hasSummary = true)

}
