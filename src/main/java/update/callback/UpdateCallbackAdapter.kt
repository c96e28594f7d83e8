/*
 * Adapts a plain lambda to UpdateCallback, running it on each update call.
 */
package update.callback

import xh1.UpdateCallback

class UpdateCallbackAdapter(private val onUpdate: () -> Unit) : UpdateCallback {
    override fun update() {
        onUpdate.invoke()
    }
}
