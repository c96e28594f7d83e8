/*
 * Exposes a factory that turns any CoroutineScope into a UseCaseExecutor.
 */
@file:JvmName("DomainModule")

package com.galdenix.residential.di.architecture

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import diagnostics.Stopwatch
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

/**
 * Each call builds a new executor, while the stopwatch and error logger are captured once and
 * shared by all of them.
 */
fun createUseCaseExecutorProvider(errorLogger: ErrorLogger, stopwatch: Stopwatch) : (CoroutineScope) -> UseCaseExecutor = { coroutineScope ->
    UseCaseExecutor(coroutineScope, stopwatch, errorLogger)
}
