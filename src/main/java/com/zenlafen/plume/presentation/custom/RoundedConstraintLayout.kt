/*
 * Gives a constraint layout the alert card drawable as its background and, on API 21 and above,
 * the alert dialog elevation, all in the constructor.
 */
package com.zenlafen.plume.presentation.custom

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R

class RoundedConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init{
        // A background already set from XML attributes is kept as the bottom layer, with the card
        // drawable drawn over it.
        if (background != null) {
            with (context.resources) {
                // The overload that takes a theme exists only from API 21.
                val backgroundDrawable =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getDrawable(R.drawable.alert_card_background, null) else getDrawable(R.drawable.alert_card_background)
                background = LayerDrawable(arrayOf(background, backgroundDrawable))
            }
        } else {
            setBackgroundResource(R.drawable.alert_card_background)
        }
        // View elevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = context.resources.getDimension(R.dimen.alert_dialog_elevation)
        }
    }
}
