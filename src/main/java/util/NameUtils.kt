package util

/** Formats the user's name for a greeting. */
object NameUtils {

    /** The first word of [name], capitalized; empty where there is no name. */
    @JvmStatic
    fun formatName(name: String?): String =
        name?.trim()?.split(Regex("\\s+"))?.firstOrNull().orEmpty()
            .replaceFirstChar { it.uppercaseChar() }
}
