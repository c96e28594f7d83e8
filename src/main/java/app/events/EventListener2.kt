/*
 * Listener for app Event objects, with a nested implementation that ignores every event.
 */
package app.events

@Deprecated(message = "Use com.galdenix.common.ui.event.model and user sendEventToParentFragment() instead")
interface EventListener2 {
    fun onEvent(event: Event)

    class NoOpEventListener : EventListener2 {
        override fun onEvent(event: Event) {
            // no-op
        }
    }
}
