/*
 * Card-styled ConstraintLayout that, at construction, combines any background already set on the
 * view with the alert_card_background_no_padding drawable, or uses that drawable alone when none
 * is set.
 */
package com.zenlafen.plume.presentation.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R

class RoundedConstraintLayoutNoPadding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // The superclass constructor has already applied any XML background, so non-null means one
        // was declared; LayerDrawable draws its array in order, putting the card drawable over it.
        if (background != null) {
            background =
                LayerDrawable(
                    arrayOf<Drawable>(
                        background,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            context.resources.getDrawable(
                                R.drawable.alert_card_background_no_padding,
                                null
                            )
                        else
                            context.resources.getDrawable(R.drawable.alert_card_background_no_padding)
                    )
                )
        } else {
            setBackgroundResource(R.drawable.alert_card_background_no_padding)
        }
    }
}
