package validation

/** Tells whether a timestamp (milliseconds since the epoch) may be trusted. */
interface TimestampValidator {
    fun isValid(timestamp: Long): Boolean
}
