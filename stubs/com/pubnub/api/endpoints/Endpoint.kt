// Stand-in for the PubNub client's endpoint base (no registry serves pubnub-kotlin): runs one call and answers its callback.
package com.pubnub.api.endpoints

import com.pubnub.api.PubNub
import com.pubnub.api.endpoints.remoteaction.Cancelable
import com.pubnub.api.models.consumer.PNStatus

/**
 * One call on the client. [async] runs it at once on the client's memory and answers the callback
 * with its result, unless the call was cancelled first.
 */
abstract class Endpoint<Output>(protected val pubnub: PubNub, private val operation: String) : Cancelable {
    @Volatile
    private var cancelled = false

    protected abstract fun run(): Output

    fun async(callback: (result: Output?, status: PNStatus) -> Unit) {
        if (cancelled) return
        val result = run()
        callback(result, PNStatus(operation = operation, error = false))
    }

    override fun silentCancel() {
        cancelled = true
    }
}
