package formatters

/** Names as the screens greet people. */
object NameFormatter {
    /** The first word of a full name ("Ada Lovelace" gives "Ada"); empty for none. */
    fun getFirstName(name: String?): String = name.orEmpty().trim().substringBefore(' ')
}
