/*
 * Maps a transition outcome one to one onto an input screen state.
 */
package onboarding.input.mapping

import app.lte.transition.TransitionInput
import mapping.FeedbackItemMapper
import onboarding.input.InputState

class InputStateMapper : FeedbackItemMapper<TransitionInput, InputState>() {

    override fun map(input: TransitionInput): InputState {
        // There is no else branch, so any new TransitionInput case must be added here before this
        // compiles.
        return when (input) {
            TransitionInput.Initial -> InputState.Idle
            TransitionInput.Completed -> InputState.Success
            TransitionInput.Failed -> InputState.Error
        }
    }
}
