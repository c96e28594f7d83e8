package j10

/** A screen that may take the back press itself; [consumeBackPress] returns true when it did. */
interface BackPressAware {
    fun consumeBackPress(): Boolean
}
