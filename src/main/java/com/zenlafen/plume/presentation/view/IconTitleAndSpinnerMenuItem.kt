/*
 * Menu row that pairs an icon and a title with a CustomSpinner and a text view for the selected
 * value, all inflated from one layout. init binds the children and reads two optional XML
 * attributes, the icon and the title. It recycles the TypedArray in a finally block, so the array
 * is released even if a setter throws. The spinner itself is not configured here: callers get it
 * through getCustomSpinnerView and push the chosen label back with setSelectedTitle.
 */
package com.zenlafen.plume.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import styleable.AttributeStyleables
import com.zenlafen.plume.iguana.R

class IconTitleAndSpinnerMenuItem @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    private val iconView: AppCompatImageView
    private val spinnerView: CustomSpinner
    private val titleView: AppCompatTextView
    private val selectedTitleView: AppCompatTextView

    init {
        val view = View.inflate(ctx, R.layout.view_spinner_title_icon, this)

        iconView = view.findViewById(R.id.icon_View)
        titleView = view.findViewById(R.id.title_View)
        spinnerView = view.findViewById(R.id.spinner_View)
        selectedTitleView = view.findViewById(R.id.selected_Text_View)

        ctx.obtainStyledAttributes(
            attrs, AttributeStyleables.IconTitleAndSpinnerMenuItem
        ).apply {
            try {
                if (hasValue(0)) {
                    setIcon(getResourceId(0, 0))
                }
                if (hasValue(1)) {
                    setTitle(getString(1))
                }
            } finally {
                recycle()
            }
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        // The icon is applied as the view's background rather than its image drawable, so it is
        // stretched to the view's bounds.
        iconView.setBackgroundResource(resId)
    }

    fun setSelectedTitle(selectedTitle: String) {
        selectedTitleView.text = selectedTitle
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun getCustomSpinnerView(): CustomSpinner {
        return spinnerView
    }
}
