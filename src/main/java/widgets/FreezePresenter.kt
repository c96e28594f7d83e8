package widgets

/** Drives a [FreezeView]: freezes and unfreezes one device through the cloud. */
interface FreezePresenter {
    /** The card is a person's ([isPerson]) or a device's, [id] being the person's id or the device's MAC. */
    fun setup(isPerson: Boolean, id: String)

    fun resume()

    fun pause()

    /** The card was bound to a newer model of the device: reads its freeze state again. */
    fun onRefresh()

    /** The device's freeze state as the screen knows it ([timeZoneId]: the location's zone). */
    fun updateFreezeState(frozen: Boolean, timeZoneId: String?)

    /** The switch (schedules off): freezes the device until unfrozen, or unfreezes it. */
    fun setFrozen(frozen: Boolean)
}
