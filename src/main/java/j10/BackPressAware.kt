package j10

/** A screen that may take the back press itself; P3 returns true when it did. */
interface BackPressAware {
    fun P3(): Boolean
}
