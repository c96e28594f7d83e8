package realtime

import com.google.gson.Gson
import com.zenlafen.plume.domain.entity.homefacade.ForceGraph
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import session.AccountSession

/**
 * The location's live channels: a screen subscribes to the channels it follows (given by their
 * suffix, e.g. ".topology", on the location's id) while it shows, and reads their updates.
 */
class PubNubClient(private val session: AccountSession, private val gson: Gson) {
    private val channels = LinkedHashSet<String>()
    private val forceGraphs = PublishSubject.create<ForceGraph>()

    /** The channels followed now. */
    val subscribedChannels: Set<String>
        get() = synchronized(channels) { channels.toSet() }

    fun subscribe(suffixes: Array<String>) = synchronized(channels) {
        suffixes.forEach { channels.add(session.locationId + it) }
    }

    fun unsubscribe(suffixes: Array<String>) = synchronized(channels) {
        suffixes.forEach { channels.remove(session.locationId + it) }
    }

    // One channel by its whole name (e.g. "<locationId>.topology").
    fun subscribe(channel: String) = synchronized(channels) { channels.add(channel) }

    fun unsubscribe(channel: String) = synchronized(channels) { channels.remove(channel) }

    /** The network graphs that the location's topology channel brings. */
    fun forceGraphUpdates(): Observable<ForceGraph> = forceGraphs

    /** A message that arrived on [channel]: a graph on a followed topology channel goes to its readers. */
    fun onMessage(channel: String, message: String) {
        if (channel.endsWith(TOPOLOGY) && channel in subscribedChannels) {
            forceGraphs.onNext(gson.fromJson(message, ForceGraph::class.java))
        }
        // A finished ISP speed test on the followed dashboard channel goes on the app bus.
        if (channel.endsWith(DASHBOARD) && channel in subscribedChannels) {
            bus.AppBus.post(events.SpeedTestCompleteEvent(gson.fromJson(message, com.zenlafen.plume.data.model.entity.Chart::class.java)))
        }
    }

    companion object {
        const val TOPOLOGY = ".topology"
        const val DASHBOARD = ".dashboard"
    }
}
