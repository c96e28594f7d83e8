package logging

/** Reports a caught failure of a screen to the app's error log. */
object ErrorReporter {

    @JvmStatic
    fun report(throwable: Throwable) = ErrorLogger.log(throwable)
}
