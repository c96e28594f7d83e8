/*
 * Menu row with an icon, a title and a separator inflated from one layout. It is configured from
 * XML attributes at construction and through setters afterwards. init binds the three children,
 * then applies whichever of the title, icon, separator flag and icon padding attributes are
 * present. The TypedArray is recycled in a finally block so it is released even if a setter fails.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import styleable.AttributeStyleables
import com.zenlafen.plume.iguana.R

/**
 * Custom view for menu items.
 * Contains AppCompatTextView and AppCompatImageView and separator view
 */

class NavMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val separatorView: View
    private val iconView: AppCompatImageView
    private val titleView: AppCompatTextView

    init {
        val view = View.inflate(context, R.layout.view_navigation_menu_item, this)

        iconView = view.findViewById(R.id.navIconView)
        titleView = view.findViewById(R.id.navTitleView)
        separatorView = view.findViewById(R.id.navSeparatorView)

        // Attributes that are absent leave the layout's own values in place, because each setter
        // runs only behind its hasValue check.
        context.obtainStyledAttributes(attrs, AttributeStyleables.NavMenuItem).apply {
            try {
                if (hasValue(3)) {
                    setTitle(getString(3))
                }
                if (hasValue(0)) {
                    setIcon(getResourceId(0, 0))
                }
                if (hasValue(2)) {
                    setSeparatorVisibility(
                        getBoolean(2, false)
                    )
                }
                if (hasValue(1)) {
                    setIconPadding(
                        getDimensionPixelSize(1, 0)
                    )
                }
            } finally {
                recycle()
            }
        }
    }

    fun setTitle(@StringRes resId: Int) {
        titleView.setText(resId)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setIcon(@DrawableRes iconResource: Int) {
        // The icon is set as the image drawable, so the padding from setIconPadding insets the
        // image inside the view instead of being covered by it.
        iconView.setImageResource(iconResource)
    }

    /**
     * Applies one value to all four sides; for example, 8 gives 8 px on the left, top, right and
     * bottom. In init the value comes from getDimensionPixelSize and is already in pixels.
     */
    fun setIconPadding(padding: Int) {
        iconView.setPadding(padding, padding, padding, padding)
    }

    fun setSeparatorVisibility(visible: Boolean) {
        separatorView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
