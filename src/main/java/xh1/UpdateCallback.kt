package xh1

/** Told when something it watches has changed. */
interface UpdateCallback {
    fun update()
}
