package checks

/** Fails at once, with a NullPointerException, where a value that must be there is missing. */
object Checks {

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
