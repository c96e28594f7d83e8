package com.galdenix.common.logger

import timber.log.Timber

/** The app-wide debug log, written through Timber. */
object GlobalLogger {

    fun d(message: String, throwable: Throwable? = null) = Timber.d(throwable, message)
}

/** The app-wide logger. */
fun globalLogger(): GlobalLogger = GlobalLogger
