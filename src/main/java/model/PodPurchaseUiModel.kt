package model

import androidx.annotation.StringRes

/**
 * How the buy-pods button looks: its label (0 keeps the button's current text) and whether it is
 * shown as enabled.
 */
data class PodPurchaseUiModel(
    @StringRes val label: Int,
    val isEnabled: Boolean
) {
    companion object {
        /** The button as the layout shows it, enabled. */
        val Default = PodPurchaseUiModel(label = 0, isEnabled = true)
    }
}
