/*
 * Holds deeplink screen state: a logged-out flag (default true), the deeplink URI and a basic-mode
 * flag (default false).
 */
package app.deeplink

import viewstate.ViewState

data class DeeplinkViewState(
    val userLoggedOut: Boolean = true,
    val deeplinkUri: String = "",
    val isBasicMode: Boolean = false
): ViewState
