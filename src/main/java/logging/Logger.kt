package logging

import reporting.TaggedMessage
import timber.log.Timber

/**
 * The app's log, called statically: each call goes to Timber, with String.format arguments.
 */
object Logger {

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun error(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun error(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.e(throwable, message, *args)

    /** An error message. */
    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    /** An error, under the names the reservation screens call. */
    @JvmStatic
    fun logException(throwable: Throwable?) = error(throwable)

    @JvmStatic
    fun logError(throwable: Throwable?) = error(throwable)

    /** A message under the caller's tag. */
    @JvmStatic
    fun log(tag: String?, message: String?) = Timber.tag(tag ?: "").d(message)

    /** A message under its own tag (the activity lifecycle log). */
    infix fun log(message: TaggedMessage) = log(message.reportTag, message.message)

    /** An error together with the data it concerns. */
    fun error(data: Any?, error: Throwable?) = Timber.e(error, "%s", data)

    /** A tagged message, and the error it concerns. */
    fun debug(report: reporting.TaggedMessage) = Timber.d("%s", report.describe())

    fun error(report: reporting.TaggedMessage, throwable: Throwable?) = Timber.e(throwable, "%s", report.describe())
}
