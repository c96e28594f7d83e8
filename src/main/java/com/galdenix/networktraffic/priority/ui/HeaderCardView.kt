/*
 * Composite header card that inflates its own layout into itself, then fills the title, the right
 * icon and that icon's tint from XML attributes. The child views are looked up lazily on first
 * access, which happens only after inflation.
 */
package com.galdenix.networktraffic.priority.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R
import inflater.inflate
import tint.tintIconColor
import utils.applyAttributes

class HeaderCardView @JvmOverloads constructor(
    context: Context,
    attrsSet: AttributeSet?
) : ConstraintLayout(context, attrsSet, 0) {

    /**
     * Both lookups are deferred until first use. In init that first use comes after inflate has
     * attached the children.
     */
    private val rightIconViewLazy: Lazy<ImageView> = lazy { findViewById(R.id.header_card_icon_right) }
    private val titleViewLazy: Lazy<TextView> = lazy { findViewById(R.id.header_card_title) }

    /**
     * Assigning this pushes the resource into the icon view at once. It is -1 unless the attribute
     * at index 0 is set.
     */
    var rightDrawableResource: Int = -1
        set(value) {
            field = value
            rightIconView.setImageResource(value)
        }

    private val rightIconView: ImageView get() = rightIconViewLazy.value
    private val titleView: TextView get() = titleViewLazy.value
    private var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    init {
        // This must run before the attribute block, because the title and icon setters resolve
        // child views that exist only once the layout is inflated.
        inflate(R.layout.view_header_card, true)
        // With no attribute set, the title, icon and tint keep whatever the inflated layout
        // defines.
        attrsSet?.let {
            it.applyAttributes(context, R.styleable.HeaderCardView, 0) {
                title = getString(2).orEmpty()
                rightDrawableResource = getResourceId(0, -1)
                // The tint falls back to still_500 when the attribute at index 1 is unset.
                setRightIconColorTint(getResourceId(1, R.color.still_500))
            }
        }
    }

    fun setOnRightIconClickListener(onClickListener: () -> Unit) {
        rightIconView.setOnClickListener { onClickListener() }
    }

    private fun setRightIconColorTint(colorResource: Int) {
        rightIconView.tintIconColor(colorResource)
    }

}
