// Stand-in for the PubNub client's heartbeat call (no registry serves pubnub-kotlin): marks the client present.
package com.pubnub.api.endpoints.presence

import com.pubnub.api.PubNub
import com.pubnub.api.endpoints.Endpoint

/** Tells that this client is present in the channels and groups; answers true. */
class Heartbeat(
    pubnub: PubNub,
    private val channels: List<String>,
    private val channelGroups: List<String>
) : Endpoint<Boolean>(pubnub, "PNHeartbeatOperation") {
    override fun run(): Boolean {
        pubnub.join(channels + channelGroups)
        return true
    }
}
