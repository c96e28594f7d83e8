// Stand-in for the PubNub client (no registry serves pubnub-kotlin): keeps this client's presence in memory.
package com.pubnub.api

/**
 * A PubNub client with no network: presence calls change what this client keeps about itself, the
 * channels it is present in and the state it set on each.
 */
class PubNub(val configuration: PNConfiguration) {
    private val present = LinkedHashSet<String>()
    private val states = HashMap<String, Any>()

    /** The channels and channel groups that this client is present in now. */
    val presentIn: Set<String>
        get() = synchronized(this) { present.toSet() }

    /** The state this client last set on [channel], if any. */
    fun stateOf(channel: String): Any? = synchronized(this) { states[channel] }

    internal fun join(names: Collection<String>) = synchronized(this) { present.addAll(names) }

    internal fun leave(names: Collection<String>) = synchronized(this) {
        present.removeAll(names.toSet())
        names.forEach { states.remove(it) }
    }

    internal fun setState(names: Collection<String>, state: Any) = synchronized(this) { names.forEach { states[it] = state } }
}
