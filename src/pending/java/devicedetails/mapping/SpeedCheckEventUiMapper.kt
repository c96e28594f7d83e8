/*
 * Maps each speed-check UI event one-to-one onto the matching presentation event, and it keeps no
 * state.
 */
package devicedetails.mapping

import scope.DependencyScope
import speedcard.SpeedCheckUiEvent
import speedcheck.SpeedCheckPresentationEvent

class SpeedCheckEventUiMapper : DependencyScope<SpeedCheckUiEvent, SpeedCheckPresentationEvent>() {

    override fun map(input: SpeedCheckUiEvent): SpeedCheckPresentationEvent {
        // This when has no else, so a new UI event must get its own branch here before the code
        // compiles.
        return when (input) {
            SpeedCheckUiEvent.StartSpeedCheck -> SpeedCheckPresentationEvent.StartSpeedCheck
            SpeedCheckUiEvent.CancelSpeedCheck -> SpeedCheckPresentationEvent.CancelSpeedCheck
        }
    }
}
