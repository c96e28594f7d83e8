// Stand-in for the PubNub client's call status (no registry serves pubnub-kotlin): how a call ended.
package com.pubnub.api.models.consumer

/** How a call ended: which [operation] it was and whether it failed. */
data class PNStatus(val operation: String, val error: Boolean)
