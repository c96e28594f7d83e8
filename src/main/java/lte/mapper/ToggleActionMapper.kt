/*
 * Translates the domain toggle state into the matching remote toggle action, On to On and Off to
 * Off.
 */
package lte.mapper

import domain.ToggleState
import io.reactivex.DataToApiMapper
import remote.ToggleAction

class ToggleActionMapper : DataToApiMapper<ToggleState, ToggleAction>() {

    public override fun mapInternal(from: ToggleState): ToggleAction = with(from) {
        // This when is an expression without else, so a new ToggleState value breaks compilation
        // here.
        when (this) {
            ToggleState.On -> ToggleAction.On
            ToggleState.Off -> ToggleAction.Off
        }
    }
}
