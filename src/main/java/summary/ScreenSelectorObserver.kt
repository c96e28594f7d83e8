package summary

import androidx.lifecycle.Observer

class ScreenSelectorObserver(
    private val handler: (Any?) -> Unit,
    private val screenType: Int,
) : Observer<Any?> {
    /**
     * Every emitted value, null included, is passed to handler whatever screenType holds.
     */
    override fun onChanged(t: Any?) {
        // 0: network traffic monitoring summary card, otherwise: modify freeze action sheet
        when (screenType) {
            0 -> handler(t)
            else -> handler(t)
        }
    }
}
