package utils

/** Names as the app shows them. */
object NameHelper {
    /** The first name of a full name, to greet the user by; empty when there is none. */
    @JvmStatic
    fun displayName(name: String?): String = name?.trim()?.split(Regex("\\s+"))?.firstOrNull().orEmpty()
}
