package lte.mapper

import domain.ToggleState
import io.reactivex.a_2
import remote.ToggleAction

class ToggleActionMapper : a_2<ToggleState, ToggleAction>() {

    /**
     * The `when` is exhaustive, so a new ToggleState must be mapped here.
     */
    public override fun e(from: ToggleState): ToggleAction = with(from) {
        when (this) {
            ToggleState.On -> ToggleAction.On
            ToggleState.Off -> ToggleAction.Off
        }
    }
}
