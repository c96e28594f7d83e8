// Stand-in for the PubNub client's leave call (no registry serves pubnub-kotlin): marks the client gone.
package com.pubnub.api.endpoints.presence

import com.pubnub.api.PubNub
import com.pubnub.api.endpoints.Endpoint

/** Tells that this client left the channels and groups set on it; answers true. */
class Leave(pubnub: PubNub) : Endpoint<Boolean>(pubnub, "PNUnsubscribeOperation") {
    private var channels: List<String> = emptyList()
    private var channelGroups: List<String> = emptyList()

    fun setChannels(channels: List<String>) {
        this.channels = channels
    }

    fun setChannelGroups(channelGroups: List<String>) {
        this.channelGroups = channelGroups
    }

    override fun run(): Boolean {
        pubnub.leave(channels + channelGroups)
        return true
    }
}
