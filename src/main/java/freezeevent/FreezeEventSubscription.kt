package freezeevent

/** Told when a freeze schedule starts or ends, so that what shows the freeze state can refresh. */
fun interface FreezeEventSubscription {
    fun onFreezeEvent()
}
