@file:JvmName("DomainModule")

package com.galdenix.residential.di.architecture

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import diagnostics.Stopwatch
import logging.ErrorLogger
import mk1.d0_2

/**
 * Each call wraps the given scope in a new UseCaseExecutor that shares one stopwatch and error
 * logger.
 */
fun createUseCaseExecutorProvider(errorLogger: ErrorLogger, stopwatch: Stopwatch) : (d0_2) -> UseCaseExecutor = { coroutineScope ->
    UseCaseExecutor(coroutineScope, stopwatch, errorLogger)
}
