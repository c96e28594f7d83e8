package text

/** A person's name as the screens show it. */
object NameFormatter {

    /** The name trimmed, with its first letter in upper case ("ada" shows "Ada"). */
    fun format(name: String): String = name.trim().replaceFirstChar { it.uppercaseChar() }
}
