package logging

import android.util.Log

/**
 * Writes errors that the app catches and goes on from to the device log, with an optional note
 * of what was being done. One instance serves the whole app; Java calls it statically.
 */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    @JvmStatic
    @JvmOverloads
    fun log(throwable: Throwable?, message: String? = null) {
        Log.e(TAG, message ?: throwable?.message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable?, message: String? = null) = log(throwable, message)

    fun logException(throwable: Throwable?) = log(throwable)

    fun error(throwable: Throwable?) = log(throwable)
}
