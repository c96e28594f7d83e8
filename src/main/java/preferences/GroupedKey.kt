package preferences

/** A stored key whose path is its [group] followed by [segments]; [defaultValue] when nothing is stored. */
open class GroupedKey(val group: KeyGroup, val segments: List<String>, val defaultValue: Any?)
