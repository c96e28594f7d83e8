/*
 * Reducer that copies the router switch view state with isSwitching set to the constructor's
 * switching flag.
 */
package com.galdenix.node.onboarding.presentation.switchrouter

import routerswitch.SwitchRouterViewState

class SetSwitching(
    private val switching: Boolean
) : (SwitchRouterViewState) -> SwitchRouterViewState {

    override fun invoke(lastState: SwitchRouterViewState): SwitchRouterViewState =
        lastState.copy(isSwitching = switching)
}
