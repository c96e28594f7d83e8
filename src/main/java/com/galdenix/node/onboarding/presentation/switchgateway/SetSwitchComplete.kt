/*
 * Reducer that ends the gateway switch: it copies the view state with isSwitching cleared and
 * isSwitchComplete set.
 */
package com.galdenix.node.onboarding.presentation.switchgateway

import podswitch.PodSwitchViewState

object SetSwitchComplete : (PodSwitchViewState) -> PodSwitchViewState {

    override fun invoke(lastState: PodSwitchViewState): PodSwitchViewState =
        lastState.copy(
            isSwitching = false,
            isSwitchComplete = true
        )
}
