/*
 * Runs a suspending block and passes its result, or most exceptions, to the given continuation.
 * Afterwards it goes over every map entry, whether the block succeeded or failed.
 */
package com.galdenix.common.domain.base.extension

import com.galdenix.common.AtomicMutableMap
import com.galdenix.common.domain.exception.NetworkClientException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import mk1.d1_2
import mk1.g0_2

internal suspend fun <R> awaitFirstBlock(
    continuation: Continuation<R>,
    block: suspend () -> R,
    count: AtomicMutableMap<*, out g0_2>,
) {
    try {
        continuation.resume(block())
    } catch (e: Exception) {
        // A cancellation or illegal-state exception leaves the continuation unresumed. Network
        // client errors and all other exceptions are rethrown into it.
        when (e) {
            is NetworkClientException,
            -> {
                continuation.resumeWithException(e)
            }

            is CancellationException,
            is IllegalStateException,
            -> {
                // Not reported to the waiting continuation.
            }

            else -> {
                continuation.resumeWithException(e)
            }
        }
    }
    // Cancel every entry that is still active.
    count.entries.forEach { (_, semaphore) ->
        if (semaphore.a()) {
            (semaphore as d1_2).c(null)
        }
    }
}
