package freezeinterval

/** A tap on the home freeze banner's plus (longer) or minus (shorter). */
enum class FreezeInterval {
    INCREMENT,
    DECREMENT
}
