package bus

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/**
 * The app's event bus: screens register while they show and receive the events that others post
 * (on any thread) in their subscribed methods.
 */
object AppBus {
    private val bus = Bus(ThreadEnforcer.ANY)

    @JvmStatic
    fun register(subscriber: Any) = bus.register(subscriber)

    @JvmStatic
    fun unregister(subscriber: Any) = bus.unregister(subscriber)

    @JvmStatic
    fun post(event: Any) = bus.post(event)
}
