/*
 * View state holding the set of setup option UI states, empty by default.
 */
package valranor

import presentation.ViewState
import setupui.SetupOptionUiState

data class ValraNorViewState(
    val setupOptions: Set<SetupOptionUiState> = emptySet()
) : ViewState
