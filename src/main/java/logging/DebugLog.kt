package logging

/** Debug messages, in the app's log (AppLog). */
object DebugLog {
    fun log(message: String) = AppLog.logMessage(message)
}
