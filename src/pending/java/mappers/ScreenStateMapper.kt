/*
 * Maps each ScreenState one to one onto the NavigationState of the same name.
 */
package mappers

import base.FeedbackItemMapper
import navigation.NavigationState
import app.screenstate.ScreenState

class ScreenStateMapper :
    FeedbackItemMapper<ScreenState, NavigationState>() {
    override fun map(input: ScreenState): NavigationState {
        // The when expression has no else branch, so a new ScreenState value needs a mapping here.
        return when (input) {
            ScreenState.Overview -> NavigationState.Overview
            ScreenState.Devices -> NavigationState.Devices
            ScreenState.Settings -> NavigationState.Settings
            ScreenState.Security -> NavigationState.Security
            ScreenState.Other -> NavigationState.Other
        }
    }
}
