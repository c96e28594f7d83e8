package km0

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlafen.plume.presentation.main.MainActivity
import core.DeeplinkDelegate

/**
 * Receives the partner's deep-link actions (a route such as "security") and hands them to the main
 * screen's listener; an action that arrives before a listener is set waits for it. When the main
 * screen is created it attaches the partner's deep-link delegate ([deeplinkDelegates]) to it, whose
 * links come in here.
 */
class PartnerDelegate(
    private val deeplinkDelegates: (MainActivity) -> DeeplinkDelegate? = { null },
) : DefaultLifecycleObserver {

    interface DeepLinkListener {
        fun onDeepLinkAction(deepLinkAction: String)
    }

    private var listener: DeepLinkListener? = null
    private var pendingAction: String? = null

    /** A partner deep-link action arrived. */
    fun onDeepLinkAction(action: String) {
        pendingAction = action
        deliverPendingAction()
    }

    /** Hands a waiting action to the listener, once. */
    fun deliverPendingAction() {
        val action = pendingAction ?: return
        val current = listener ?: return
        pendingAction = null
        current.onDeepLinkAction(action)
    }

    fun setDeepLinkListener(deepLinkListener: DeepLinkListener) {
        listener = deepLinkListener
        deliverPendingAction()
    }

    override fun onCreate(owner: LifecycleOwner) {
        val activity = owner as? MainActivity ?: return
        val delegate = deeplinkDelegates(activity) ?: return
        delegate.setListener { deeplink -> onDeepLinkAction(deeplink) }
        owner.lifecycle.addObserver(delegate)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listener = null
    }
}
