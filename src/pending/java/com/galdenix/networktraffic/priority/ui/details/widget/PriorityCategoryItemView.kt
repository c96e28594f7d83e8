/*
 * Shows one priority category as a card-styled row. The layout is inflated in init, and the child
 * views are found lazily on first access. bindCategory copies the resources, colors and loading
 * state of a PriorityCategoryItemUiModel onto those views, with the same colorRes tinting both the
 * title text and the icon.
 */
package com.galdenix.networktraffic.priority.ui.details.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import colors.getColor
import com.galdenix.networktraffic.priority.ui.details.model.PriorityCategoryItemUiModel
import com.zenlafen.plume.iguana.R
import i0.a_2
import inflation.inflate

class PriorityCategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cardViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconView by lazy {
        findViewById<ImageView>(R.id.item_priority_category_icon_view)
    }

    private val titleView by lazy {
        findViewById<TextView>(R.id.item_priority_category_title_view)
    }

    private val descriptionView by lazy {
        findViewById<TextView>(R.id.item_priority_category_description_view)
    }

    private val checkView by lazy {
        findViewById<ImageView>(R.id.item_priority_category_check_icon)
    }

    private val loadingView by lazy {
        findViewById<View>(R.id.item_priority_category_view_progress)
    }

    init {
        inflate(R.layout.item_priority_category_view, attachToRoot = true)
    }

    /**
     * Can be rebound with another model, since each call sets every attribute it displays and
     * leaves nothing over from an earlier model.
     */
    fun bindCategory(category: PriorityCategoryItemUiModel) {
        setBackgroundResource(category.backgroundRes)
        titleView.setText(category.title)
        titleView.setTextColor(getColor(category.colorRes))
        descriptionView.setText(category.description)
        descriptionView.setTextColor(getColor(category.descriptionColorRes))
        iconView.setImageResource(category.iconRes)
        iconView.setImageTintList(a_2.b(context, category.colorRes))
        checkView.setImageTintList(a_2.b(context, category.checkColorRes))
        loadingView.isVisible = category.isLoading()
        // While loading, the progress view shows and the check turns INVISIBLE rather than GONE,
        // so it keeps its space in the layout.
        checkView.isInvisible = category.isLoading()
    }
}
