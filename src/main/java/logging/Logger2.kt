package logging

/** Logs a failure that the caller recovers from. */
open class Logger2 {

    open fun log(throwable: Throwable) {
        Logger.error(throwable)
    }
}
