package clock

/** Tells the current wall-clock time; the grace-period, token-expiry and usage arithmetic read it. */
open class CurrentTimeProvider {

    /** Milliseconds since the epoch. */
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
