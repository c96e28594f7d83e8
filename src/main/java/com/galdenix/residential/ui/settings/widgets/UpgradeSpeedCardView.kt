/*
 * A bottom card that inflates its speed-upgrade layout into itself and sets a floating-card
 * background once, at construction; it has no other behavior.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R
import viewutil.ModuleScope

class UpgradeSpeedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    init {
        ModuleScope.inflate(this, R.layout.cardview_upgrade_speed, true)
        setBackgroundResource(R.drawable.bottom_floating_card_shape)
    }
}
