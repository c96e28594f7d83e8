/*
 * Holds main screen state, which carries only the bottom navigation capability and defaults it to
 * BottomNavigationCapability.Default.
 */
package app.deeplink

import navigation.BottomNavigationCapability
import viewstate.ViewState

data class MainViewState(
    val bottomNavigationCapability: BottomNavigationCapability = BottomNavigationCapability.Default
) : ViewState
