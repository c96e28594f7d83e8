/*
 * A card view that inflates the purchase-node card layout into itself when constructed and uses
 * the shared bottom floating card shape as its background, with no further state or behavior.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R
import layouts.inflate

class PurchaseNodeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val actionTitleView by lazy { findViewById<TextView>(R.id.settings_purchase_node_label) }

    init {
        inflate(R.layout.cardview_purchase_node, true)
        setBackgroundResource(R.drawable.bottom_floating_card_shape)
    }

}
