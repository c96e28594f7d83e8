/*
 * Gives a ConstraintLayout a rounded card background drawable, taken from a custom XML attribute
 * or falling back to a default. If the view already has a background, that background is kept
 * underneath, and the card drawable is layered on top of it.
 */
package com.galdenix.residential.ui.core.widget

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import attributes.applyAttributes
import attributes.getResourceIdAttribute
import com.galdenix.residential.R

open class RoundedConstraintLayoutNoPadding @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        var backgroundDrawable = R.drawable.alert_card_background_no_padding
        attrs?.let {
            attrs.applyAttributes(
                context,
                R.styleable.RoundedConstraintLayoutNoPadding,
                defStyle
            ) {
                // When the attribute is absent, the lookup is expected to yield -1, which leaves
                // the default drawable in place.
                val drawableId = getResourceIdAttribute(
                    R.styleable.RoundedConstraintLayoutNoPadding_background_drawable
                )
                if (drawableId != -1) {
                    backgroundDrawable = drawableId
                }
            }
        }

        // Any background already set, such as one from android:background, is kept. LayerDrawable
        // draws its layers in array order, so the existing background sits underneath the card
        // drawable.
        if (background != null) {
            background = LayerDrawable(
                arrayOf(
                    background, ResourcesCompat.getDrawable(
                        context.resources, backgroundDrawable, null
                    )
                )
            )
        } else {
            setBackgroundResource(backgroundDrawable)
        }
    }
}
