/*
 * Writes messages, errors and throwables to Logcat at debug level. Each tag is this class's simple
 * name with a caller tag appended directly after it, and that caller tag is taken from a fixed
 * depth in the current thread's stack.
 */
package app.lifecycle

import android.os.Build
import android.util.Log
import errorlogging.ErrorLogger

internal class LogcatLogger : ErrorLogger {

    override fun logMessage(message: String) {
        Log.d(LogcatLogger::class.java.simpleName + getCallerTag(), message)
    }

    override fun logErrorWithMessage(throwable: Throwable, message: String) {
        Log.d(LogcatLogger::class.java.simpleName + getCallerTag(), "$message: $throwable")
    }

    override fun logThrowable(throwable: Throwable) {
        Log.d(LogcatLogger::class.java.simpleName + getCallerTag(), throwable.toString())
    }

    // Frame of the code that called into this logger
    private fun getCallerTag(): String =
        (Thread.currentThread().stackTrace[4]).let {
            // On API 25 and below, only the caller's simple class name is appended. Later versions
            // add the method and line, for example "Foo.bar()/line:42".
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                it.className.substringAfterLast('.')
            } else {
                it.className.substringAfterLast('.') + '.' + it.methodName + "()/line:" + it.lineNumber
            }
        }
}
