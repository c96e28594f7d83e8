package events

/**
 * The app's in-process event channel: views post what happened (a field was filled, cleared,
 * lost focus) and whoever registered a listener hears of it, on the posting thread.
 */
object EventDispatcher {

    private val listeners = mutableListOf<(Any) -> Unit>()

    @JvmStatic
    fun register(listener: (Any) -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    @JvmStatic
    fun unregister(listener: (Any) -> Unit) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    @JvmStatic
    fun dispatch(event: Any) {
        val current = synchronized(listeners) { listeners.toList() }
        current.forEach { it(event) }
    }
}
