/*
 * Immutable screen state: the home-security mode, Disabled by default, and whether data is
 * loading.
 */
package app.di5

import com.galdenix.networktraffic.priority.presentation.details.model.HomeSecurityPresentationModel
import presentation.ViewState

data class HomeSecurityBoostViewState(
    val mode: HomeSecurityPresentationModel = HomeSecurityPresentationModel.Disabled,
    val isDataLoading: Boolean = false,
) : ViewState
