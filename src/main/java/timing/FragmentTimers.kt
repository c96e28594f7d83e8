package timing

import androidx.fragment.app.Fragment

/** Delayed work of a screen, dropped when its view is gone by then. */
object FragmentTimers {

    fun postDelayed(fragment: Fragment, delayMillis: Long, action: () -> Unit) {
        val view = fragment.view ?: return
        view.postDelayed({ if (fragment.view === view) action() }, delayMillis)
    }
}
