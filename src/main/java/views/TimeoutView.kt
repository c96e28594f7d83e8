package views

import io.reactivex.Observable

/** What a time-out presenter asks of its widget. */
interface TimeoutView {
    /** The widget's taps. */
    fun getClicks(): Observable<Any>
    fun showUpdateError(t: Throwable)
    /** The time-out runs out in [minutes]. */
    fun showExpiresIn(minutes: Int)
    /** No time-out runs. */
    fun clear()
    fun logEvent(action: String, customAttrs: MutableMap<String, Any>)
}
