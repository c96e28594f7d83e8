/*
 * Translates a module scope into the input state of the same name: Idle, Active, Paused or Closed.
 */
package app.state.mapping

import feedback.FeedbackItemMapper
import scope.ModuleScope
import state.InputState

class InputStateMapper : FeedbackItemMapper<ModuleScope, InputState>() {
    /**
     * The when is exhaustive, so any new scope must be given an input state here.
     */
    override fun map(input: ModuleScope): InputState =
        when (input) {
            ModuleScope.Idle -> InputState.Idle
            ModuleScope.Active -> InputState.Active
            ModuleScope.Paused -> InputState.Paused
            ModuleScope.Closed -> InputState.Closed
        }
}
