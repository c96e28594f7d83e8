/*
 * Extension functions on CoroutineContextProvider that run several suspend blocks concurrently in
 * the context returned by context() and combine their outcomes. asParallel maps one block over a
 * collection, awaitFirst races blocks for the first success, and the zip overloads run a fixed set
 * of different blocks and pass their results to a combining function. Each call opens its own
 * withContext scope, so every started child has finished or been cancelled before the function
 * returns.
 */
package com.galdenix.common.domain.base.extension

import com.galdenix.common.AtomicMutableMap
import gn.CoroutineContextProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * withContext returns only after every async child completes, so the trailing awaitAll just
 * collects results in collection order. An exception in any block cancels the others and is
 * rethrown. An empty collection gives an empty list.
 */
suspend fun <T, R> CoroutineContextProvider.asParallel(
    collection: Collection<T>,
    block: suspend (T) -> R
): List<R> = withContext(context()) {
    collection.map { async { block(it) } }
}.awaitAll()

/**
 * Returns the first successful value and cancels the remaining blocks; throws only once every
 * block has failed, using the exception of the last one to fail.
 */
suspend fun <RESULT> CoroutineContextProvider.awaitFirst(
    vararg calculateBlock: suspend () -> RESULT
): RESULT {
    return withContext(context() + SupervisorJob()) {
        // The continuation must be resumed exactly once, which the done flag guarantees even when
        // two blocks finish together.
        suspendCoroutine { continuation ->
            // Pending blocks by index; the first success cancels the rest
            val mutableMap = AtomicMutableMap<Int, Deferred<*>>()
            // Completed once, by whichever block resumes the caller
            val done = CompletableDeferred<Unit>()
            // Failed blocks by index
            val failures = AtomicMutableMap<Int, Throwable>()
            calculateBlock.forEachIndexed { i, block ->
                mutableMap[i] = async {
                    // runCatching also catches CancellationException, so cancelled losers reach
                    // onFailure and are filtered out there.
                    runCatching {
                        block()
                    }.onSuccess { result ->
                        mutableMap.remove(i)
                        // Removing its own entry first means only still-pending blocks are
                        // cancelled: with A, B, C where B already failed and A succeeds, only C is
                        // cancelled.
                        mutableMap.values.forEach { it.cancel() }
                        // complete returns true for one caller only, so a second success that
                        // lands before its cancellation does not resume again.
                        if (done.complete(Unit)) {
                            continuation.resume(result)
                        }
                    }.onFailure {
                        // A cancelled loser is not a failure and must not count toward the
                        // all-failed check.
                        if (it !is CancellationException) {
                            mutableMap.remove(i)
                            failures[i] = it
                            // With three blocks, the third failure sees size 3 and throws its own
                            // exception; earlier exceptions stay only in failures.
                            if (failures.values.size == calculateBlock.size && done.complete(Unit)) {
                                continuation.resumeWithException(it)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Results come back in argument order, not finishing order, and block runs after withContext
 * returns, in the caller's context.
 */
suspend fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, R> CoroutineContextProvider.zip(
    first: suspend () -> T1,
    second: suspend () -> T2,
    third: suspend () -> T3,
    fourth: suspend () -> T4,
    fifth: suspend () -> T5,
    sixth: suspend () -> T6,
    seventh: suspend () -> T7,
    eighth: suspend () -> T8,
    block: (T1, T2, T3, T4, T5, T6, T7, T8) -> R
): R {
    // A failure in any block cancels the others and is rethrown here; index k of the list holds
    // the k-th block's result.
    val createItems = withContext(context()) {
        awaitAll(
            async { first() },
            async { second() },
            async { third() },
            async { fourth() },
            async { fifth() },
            async { sixth() },
            async { seventh() },
            async { eighth() }
        )
    }
    return block(
        createItems[0] as T1,
        createItems[1] as T2,
        createItems[2] as T3,
        createItems[3] as T4,
        createItems[4] as T5,
        createItems[5] as T6,
        createItems[6] as T7,
        createItems[7] as T8
    )
}

/**
 * Same as the eight-block form, with seven blocks.
 */
suspend fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, R> CoroutineContextProvider.zip(
    first: suspend () -> T1,
    second: suspend () -> T2,
    third: suspend () -> T3,
    fourth: suspend () -> T4,
    fifth: suspend () -> T5,
    sixth: suspend () -> T6,
    seventh: suspend () -> T7,
    block: (T1, T2, T3, T4, T5, T6, T7) -> R
): R {
    val createItems = withContext(context()) {
        awaitAll(
            async { first() },
            async { second() },
            async { third() },
            async { fourth() },
            async { fifth() },
            async { sixth() },
            async { seventh() }
        )
    }
    return block(
        createItems[0] as T1,
        createItems[1] as T2,
        createItems[2] as T3,
        createItems[3] as T4,
        createItems[4] as T5,
        createItems[5] as T6,
        createItems[6] as T7
    )
}

/**
 * Same pattern with five blocks.
 */
suspend fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R> CoroutineContextProvider.zip(
    first: suspend () -> T1,
    second: suspend () -> T2,
    third: suspend () -> T3,
    fourth: suspend () -> T4,
    fifth: suspend () -> T5,
    block: (T1, T2, T3, T4, T5) -> R
): R {
    val createItems = withContext(context()) {
        awaitAll(
            async { first() },
            async { second() },
            async { third() },
            async { fourth() },
            async { fifth() }
        )
    }
    return block(
        createItems[0] as T1,
        createItems[1] as T2,
        createItems[2] as T3,
        createItems[3] as T4,
        createItems[4] as T5
    )
}

/**
 * Same pattern with four blocks.
 */
suspend fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R> CoroutineContextProvider.zip(
    first: suspend () -> T1,
    second: suspend () -> T2,
    third: suspend () -> T3,
    fourth: suspend () -> T4,
    block: (T1, T2, T3, T4) -> R
): R {
    val createItems = withContext(context()) {
        awaitAll(
            async { first() },
            async { second() },
            async { third() },
            async { fourth() }
        )
    }
    return block(
        createItems[0] as T1,
        createItems[1] as T2,
        createItems[2] as T3,
        createItems[3] as T4
    )
}

/**
 * Same pattern with three blocks.
 */
suspend fun <T1 : Any, T2 : Any, T3 : Any, R> CoroutineContextProvider.zip(
    first: suspend () -> T1,
    second: suspend () -> T2,
    third: suspend () -> T3,
    block: (T1, T2, T3) -> R
): R {
    val createItems = withContext(context()) {
        awaitAll(
            async { first() },
            async { second() },
            async { third() }
        )
    }
    return block(
        createItems[0] as T1,
        createItems[1] as T2,
        createItems[2] as T3
    )
}

/**
 * Same pattern with two blocks.
 */
suspend fun <T1 : Any, T2 : Any, R> CoroutineContextProvider.zip(
    first: suspend () -> T1,
    second: suspend () -> T2,
    block: (T1, T2) -> R
): R {
    val createItems = withContext(context()) {
        awaitAll(
            async { first() },
            async { second() }
        )
    }
    // Index 0 is always first's result, even if second finished earlier.
    return block(
        createItems[0] as T1,
        createItems[1] as T2
    )
}
