/*
 * A ConstraintLayout that inflates the pod purchase layout into itself and passes taps on its
 * button to the onPurchaseClicked callback. The listener reads the callback at tap time, so it can
 * be reassigned freely. Setting state restyles the view at once.
 */
package com.galdenix.residential.ui.nodelist

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import model.PodPurchaseUiModel
import resources.R

class PodPurchaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val purchaseButton: TextView by lazy { findViewById<TextView>(R.id.pod_purchase_button) }

    var onPurchaseClicked: () -> Unit = { }

    var state: PodPurchaseUiModel = PodPurchaseUiModel.Default
        set(value) {
            field = value
            applyState(value)
        }

    init {
        inflate(context, R.layout.view_pod_purchase, this)
        purchaseButton.setOnClickListener {
            onPurchaseClicked()
        }
    }

    private fun applyState(state: PodPurchaseUiModel) {
        // A label of 0 leaves the button's current text untouched, because 0 is not a valid
        // resource id.
        state.label.takeIf { it != 0 }?.let { label -> purchaseButton.setText(label) }
        alpha = if (state.isEnabled) {
            1f
        } else {
            0.5f
        }
    }
}
