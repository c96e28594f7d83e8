/*
 * Serves as both a g_2 and an RxJava Consumer whose behaviour depends on id and on the stored type
 * value.
 */
package app.ui.callbacks

import a9.g_2
import a9.h_2
import com.google.firebase.messaging.FirebaseMessaging
import com.galdenix.common.ui.core.widgets.NodeScanResultCard
import io.reactivex.functions.Consumer
import app.ui.callbacks.l0_2

class CallbackAdapter(private val type: Any, private val id: Int) : g_2, Consumer<Any> {

    override fun c(result: Any?): h_2 {
        // Casts type to String and result to l0_2 before the call.
        return FirebaseMessaging.i(type as String, result as l0_2?)
    }

    override fun accept(t: Any?) {
        when (id) {
            // For id 1 the emitted item is ignored, and only the card's scanning flag is cleared.
            1 -> (type as NodeScanResultCard).isScanning = false
            else -> (type as Function1<Any?, Unit>).invoke(t)
        }
    }
}
