/*
 * Runs a use case that parses a string into an Int through UseCaseExecutor, once with a number and
 * once without. The value reaches the success callback, and the failure reaches the error callback
 * as an UnknownDomainException that keeps the original NumberFormatException.
 */
package com.galdenix.common.domain.base.usecase

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import coroutine.CoroutineContextProvider
import diagnostics.Stopwatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.ErrorLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class UseCaseExecutorTest {

    /**
     * Unconfined starts the background work at once in the calling thread rather than on a pool
     * thread.
     */
    private val contextProvider = object : CoroutineContextProvider() {
        override fun context(): CoroutineContext = Dispatchers.Unconfined
    }

    private class ParseUseCase(provider: CoroutineContextProvider) :
        BackgroundExecuteUseCase<String, Int>(provider) {
        override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope): Int =
            request.toInt()
    }

    @Test
    fun resultGoesToOnSuccessAndFailureToOnErrorAsDomainException() = runBlocking {
        val executor = UseCaseExecutor(this, Stopwatch(), ErrorLogger)
        val results = mutableListOf<Int>()
        val errors = mutableListOf<DomainException>()
        executor.execute(ParseUseCase(contextProvider), "42", { results += it }, { errors += it })
        executor.execute(ParseUseCase(contextProvider), "x", { results += it }, { errors += it })
        // Lets the coroutines queued on runBlocking's event loop run before the lists are checked.
        kotlinx.coroutines.yield()
        assertEquals(listOf(42), results)
        // single() also proves that only the failing call reported an error.
        assertTrue(errors.single() is UnknownDomainException)
        assertTrue(errors.single().throwable is NumberFormatException)
    }
}
