/*
 * Reducer that finishes the router switch: it copies the view state with isSwitching false and
 * isSwitchComplete true.
 */
package com.galdenix.node.onboarding.presentation.switchrouter

import routerswitch.SwitchRouterViewState

object SetSwitchComplete : (SwitchRouterViewState) -> SwitchRouterViewState {

    override fun invoke(lastState: SwitchRouterViewState): SwitchRouterViewState =
        lastState.copy(
            isSwitching = false,
            isSwitchComplete = true
        )
}
