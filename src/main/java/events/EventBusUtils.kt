package events

import java.util.WeakHashMap

/**
 * Registers an object's [Subscribe] methods (one parameter each) with [EventDispatcher]: each
 * hears the events of its parameter's type until the object is unregistered.
 */
object EventBusUtils {

    private val listeners = WeakHashMap<Any, (Any) -> Unit>()

    @JvmStatic
    fun register(owner: Any) {
        if (listeners.containsKey(owner)) return
        val handlers = owner.javaClass.methods.filter {
            it.isAnnotationPresent(Subscribe::class.java) && it.parameterTypes.size == 1
        }
        val listener: (Any) -> Unit = { event ->
            handlers.filter { it.parameterTypes[0].isInstance(event) }.forEach { it.invoke(owner, event) }
        }
        listeners[owner] = listener
        EventDispatcher.register(listener)
    }

    @JvmStatic
    fun unregister(owner: Any) {
        listeners.remove(owner)?.let { EventDispatcher.unregister(it) }
    }
}
