package app.persistence

/** A stored text value: its [name] in the store and what a read answers when none is stored. */
data class StringKey(val name: String, val defaultValue: String)

/** A stored flag. */
data class BooleanKey(val name: String, val defaultValue: Boolean)

/** A stored whole number. */
data class IntKey(val name: String, val defaultValue: Int)

/** A stored long number (times, counters). */
data class LongKey(val name: String, val defaultValue: Long)

/** A stored decimal number. */
data class FloatKey(val name: String, val defaultValue: Float)

/**
 * A text value that earlier versions kept under other names: [fallbackNames] are searched, in
 * order, when [key] holds only its default; [fallbackDefault] is what an unset older name reads as.
 */
data class FallbackStringKey(
    val key: StringKey,
    val fallbackNames: List<String>,
    val fallbackDefault: String?
)
