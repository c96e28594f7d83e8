// Stand-in for the PubNub client's set-state result (no registry serves pubnub-kotlin): the state that was set.
package com.pubnub.api.models.consumer.presence

/** The state that the call set. */
data class PNSetStateResult(val state: Any)
