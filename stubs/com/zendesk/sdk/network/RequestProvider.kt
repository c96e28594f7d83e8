// Stand-in for the Zendesk SDK's request provider (no registry serves the SDK): files requests in memory.
package com.zendesk.sdk.network

import android.os.Handler
import android.os.Looper
import com.zendesk.sdk.model.request.CreateRequest
import com.zendesk.service.ZendeskCallback

/**
 * Files support requests. No support desk is reached here: each request is kept in memory with an
 * id of its own, and the callback is answered with it on the main thread.
 */
class RequestProvider {
    private val filed = mutableListOf<CreateRequest>()

    /** The requests filed so far, oldest first. */
    val requests: List<CreateRequest>
        get() = synchronized(filed) { filed.toList() }

    fun createRequest(request: CreateRequest, callback: ZendeskCallback<CreateRequest>?) {
        synchronized(filed) {
            request.id = (filed.size + 1).toString()
            filed.add(request)
        }
        callback ?: return
        Handler(Looper.getMainLooper()).post { callback.onSuccess(request) }
    }
}
