/*
 * Focus listener that shows the soft keyboard when a non-null view gains focus and hides it when
 * focus is lost, then always forwards to the optional delegate.
 */
package app.ui.components

import android.view.View
import keyboard.hideKeyboard
import keyboard.showKeyboard

class FocusChangeListenerWrapper(private val delegate: View.OnFocusChangeListener?) :
    View.OnFocusChangeListener {

    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean
    ) {
        if (view != null) {
            if (hasFocus) {
                view.showKeyboard()
            } else {
                view.hideKeyboard()
            }
        }
        delegate?.onFocusChange(view, hasFocus)
    }
}
