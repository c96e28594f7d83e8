package awareness

/** The outcome of turning network awareness on only when privacy mode is off. */
enum class PrivacyDisabledResult {
    /** Privacy mode was off, and network awareness is on now. */
    NetworkAwarenessEnabled,

    /** Privacy mode is on, so network awareness was left off. */
    PrivacyEnabled,
}
