package app.event.dispatch

import c2.b0_2
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import mk1.o0_2
import pj1.a_2
import rk1.k_2

/**
 * A simple event dispatcher.
 */
@OptIn(InternalCoroutinesApi::class)
class EventDispatcher {
    val handlers = a_2<b0_2, k_2>()

    /**
     * Dispatches an event to the nodes registered for [definition] and rethrows the
     * collected failures, later ones suppressed into the first.
     */
    fun <T> dispatch(definition: b0_2, obj: T) {
        // With no entry for definition, handlerHead is null and dispatch returns without throwing.
        val handlerHead = handlers.a(definition)
        val exceptions = handlerHead?.let { head ->
            var exception: Throwable? = null
            // The list is circular with head as its sentinel, so the walk ends on reaching it
            // again.
            var node = head.next as LockFreeLinkedListNode
            while (node != head) {
                val disposable = node as? DispatchNode
                if (disposable != null) {
                    try {
                        // Each node holds the handler it was registered with; a failure is collected.
                        (disposable.handler as (T) -> Unit).invoke(obj)
                    } catch (e: Throwable) {
                        // The first failure is the one thrown; each later one is added to it as
                        // suppressed.
                        exception = exception?.apply { addSuppressed(e) } ?: e
                    }
                }
                node = node.nextNode
            }
            exception
        }
        exceptions?.let { throw it }
    }

    class DispatchNode(val handler: (Nothing) -> Unit) : LockFreeLinkedListNode(), o0_2 {
        /**
         * Unlinking the node keeps later dispatches from visiting it.
         */
        override fun dispose() {
            remove()
        }
    }
}
