package app.ui.components

import io.reactivex.functions.Consumer

@Suppress("UNCHECKED_CAST", "DuplicatedCode")
class EventConsumer(private val callback: Function<*>, private val kind: Int) : Consumer<Any> {

    // Kind 0 runs a no-argument action, any other kind passes the event on.
    override fun accept(event: Any) {
        // With kind 0 the event is dropped. The unchecked casts mean a callback with the wrong
        // number of arguments fails only when it is invoked.
        when (kind) {
            0 -> {
                (callback as () -> Unit).invoke()
                return
            }
        }
        (callback as (Any) -> Unit).invoke(event)
    }
}
