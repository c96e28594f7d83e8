/*
 * View state holding one JalvaNoState, which starts as Idle by default.
 */
package app.jalvano

import fo.ViewState

data class JalvaNoViewState(
    val state: JalvaNoState = JalvaNoState.Idle
) : ViewState
