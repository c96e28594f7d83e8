/*
 * Writes to Android's log under one fixed tag, at debug or error level; a null message is logged
 * as empty text.
 */
package logging

import android.util.Log

/** The app's log. */
object AppLog {
    private const val TAG = "HomeWiFi"

    @JvmStatic
    fun logMessage(message: String?) {
        Log.d(TAG, message.orEmpty())
    }

    @JvmStatic
    fun logErrorMessage(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message.orEmpty(), throwable)
    }
}
