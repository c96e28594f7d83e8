/*
 * Screen view state holding a ScreenState, which defaults to Loading.
 */
package app.screenstate

import presentation.ViewState

data class InsertSimViewState(
    val state: ScreenState = ScreenState.Loading.INSTANCE
) : ViewState
