package km0

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Receives the partner's deep-link actions (a route such as "security") and hands them to the main
 * screen's listener; an action that arrives before a listener is set waits for it.
 */
class PartnerDelegate : DefaultLifecycleObserver {

    interface DeepLinkListener {
        fun a(deepLinkAction: String)
    }

    private var listener: DeepLinkListener? = null
    private var pendingAction: String? = null

    /** A partner deep-link action arrived. */
    fun onDeepLinkAction(action: String) {
        pendingAction = action
        A2()
    }

    /** Hands a waiting action to the listener, once. */
    fun A2() {
        val action = pendingAction ?: return
        val current = listener ?: return
        pendingAction = null
        current.a(action)
    }

    fun O5(deepLinkListener: DeepLinkListener) {
        listener = deepLinkListener
        A2()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listener = null
    }
}
