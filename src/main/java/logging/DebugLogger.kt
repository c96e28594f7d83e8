package logging

import timber.log.Timber

/** A failure worth a debug line, with what was being done. */
object DebugLogger {
    fun log(throwable: Throwable?, message: String) = Timber.d(throwable, message)
}
