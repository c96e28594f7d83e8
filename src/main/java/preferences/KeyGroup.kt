package preferences

/** A group of stored keys that share the start of their path. */
sealed class KeyGroup {

    /** The group of the session's token keys. */
    class Token private constructor() : KeyGroup() {
        companion object {
            @JvmField
            val instance = Token()
        }
    }
}
