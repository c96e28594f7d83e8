package gu0

/** Part F/G (home freeze): the app's log, under the name the freeze view model logs by. */
object Logger {
    fun log(message: String?) = logging.Logger.e(message)
}
