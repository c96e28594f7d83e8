// Stand-in for the PubNub client's cancelable call (no registry serves pubnub-kotlin): a call that can be stopped.
package com.pubnub.api.endpoints.remoteaction

/** A call that can be stopped before it answers; a stopped call answers nothing. */
interface Cancelable {
    fun silentCancel()
}
