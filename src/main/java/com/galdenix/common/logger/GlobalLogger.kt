package com.galdenix.common.logger

import reporting.TaggedMessage
import timber.log.Timber

/** The app-wide debug log, written through Timber. */
object GlobalLogger {

    fun d(message: String, throwable: Throwable? = null) = Timber.d(throwable, message)

    /** Logs an error under the message's tag. */
    fun e(message: TaggedMessage, throwable: Throwable? = null) = Timber.e(throwable, message.describe())
}

/** The app-wide logger. */
fun globalLogger(): GlobalLogger = GlobalLogger
