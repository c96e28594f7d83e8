/*
 * Maps each of the four screen events to the state of the same number; the when has no else
 * branch, so a new ScreenEvent case won't compile until mapped.
 */
package presentation.mapping

import app.screenstate.ScreenState
import domainmapper.DomainMapper
import event.ScreenEvent

internal class ScreenStateMapper : DomainMapper<ScreenEvent, ScreenState>() {

    override fun mapInternal(input: ScreenEvent): ScreenState =
        when (input) {
            ScreenEvent.Option1 -> ScreenState.State1
            ScreenEvent.Option2 -> ScreenState.State2
            ScreenEvent.Option3 -> ScreenState.State3
            ScreenEvent.Option4 -> ScreenState.State4
        }
}
