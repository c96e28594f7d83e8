/*
 * Reducer that copies the gateway switch view state with isSwitching set to the flag given at
 * construction.
 */
package com.galdenix.node.onboarding.presentation.switchgateway

import podswitch.PodSwitchViewState

class SetSwitching(
    private val switching: Boolean
) : (PodSwitchViewState) -> PodSwitchViewState {

    override fun invoke(lastState: PodSwitchViewState): PodSwitchViewState =
        lastState.copy(isSwitching = switching)
}
