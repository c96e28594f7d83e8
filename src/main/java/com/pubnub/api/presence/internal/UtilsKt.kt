/*
 * These extensions build PubNub presence endpoints for leave, heartbeat and set-state. Each one
 * starts its endpoint asynchronously with the caller's callback and returns it as a Cancelable, so
 * the request can be cancelled later.
 */
package com.pubnub.api.presence.internal

import com.pubnub.api.PubNub
import com.pubnub.api.endpoints.presence.Heartbeat
import com.pubnub.api.endpoints.presence.Leave
import com.pubnub.api.endpoints.presence.SetState
import com.pubnub.api.endpoints.remoteaction.Cancelable
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.presence.PNSetStateResult

fun PubNub.iAmAway(
    channels: List<String>,
    channelGroups: List<String>,
    callback: (Boolean?, PNStatus) -> Unit
): Cancelable {
    val endpoint = Leave(this).apply {
        this.setChannels(channels)
        this.setChannelGroups(channelGroups)
    }

    // The request is dispatched before returning, so the caller gets back a call that is already
    // running.
    endpoint.async(callback)

    return endpoint
}

fun PubNub.iAmHere(
    channels: List<String>,
    channelGroups: List<String>,
    callback: (Boolean?, PNStatus) -> Unit
): Cancelable {
    return Heartbeat(this, channels, channelGroups).also {
        it.async(callback)
    }
}

fun PubNub.setPresenceState(
    channels: List<String>,
    channelGroups: List<String>,
    state: Any,
    callback: (PNSetStateResult?, PNStatus) -> Unit
): Cancelable {
    // The state is always set for this client's own configured uuid, not for another user's.
    return SetState(this, channels, channelGroups, state, this.configuration.uuid).also {
        it.async(callback)
    }
}
