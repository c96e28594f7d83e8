package ti0

import android.view.View

/** Enables or disables the view, dimming it while disabled. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else DISABLED_ALPHA
}

/** Lets the user tap and focus the view itself, or not; its look and its children stay as they are. */
fun View.setInteractable(interactable: Boolean) {
    isClickable = interactable
    isFocusable = interactable
    isFocusableInTouchMode = interactable
}

private const val DISABLED_ALPHA = 0.5f
