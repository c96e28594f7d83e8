// Stand-in for the PubNub client's set-state call (no registry serves pubnub-kotlin): keeps a uuid's state on channels.
package com.pubnub.api.endpoints.presence

import com.pubnub.api.PubNub
import com.pubnub.api.endpoints.Endpoint
import com.pubnub.api.models.consumer.presence.PNSetStateResult

/** Sets [state] on the channels and groups for [uuid]; only this client's own state is kept here. */
class SetState(
    pubnub: PubNub,
    private val channels: List<String>,
    private val channelGroups: List<String>,
    private val state: Any,
    private val uuid: String
) : Endpoint<PNSetStateResult>(pubnub, "PNSetStateOperation") {
    override fun run(): PNSetStateResult {
        if (uuid == pubnub.configuration.uuid) pubnub.setState(channels + channelGroups, state)
        return PNSetStateResult(state)
    }
}
