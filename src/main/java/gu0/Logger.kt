package gu0

/** The app's log, under the name the freeze view model logs by. */
object Logger {
    fun log(message: String?) = logging.Logger.e(message)
}
