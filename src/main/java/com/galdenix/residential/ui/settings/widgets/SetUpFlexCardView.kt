/*
 * A card view that inflates the setup flex card layout into itself at construction and draws it on
 * the shared bottom floating card shape background.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R
import layouts.inflate

class SetUpFlexCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(R.layout.cardview_setup_flex, true)
        setBackgroundResource(R.drawable.bottom_floating_card_shape)
    }
}
