/*
 * Builds a bar from two square image views, a back button pinned to the start edge and an action
 * icon pinned to the end, both centred vertically. Click handling reaches each view only through
 * its own setter, which forwards to that image view.
 */
package com.galdenix.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenlafen.plume.iguana.R

/** A screen's top bar: a back button at its start and one action icon at its end. */
class CollapsingAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val navigationButton = ImageView(context).apply {
        id = R.id.collapsing_app_bar_navigation
        setImageResource(R.drawable.ic_icon_back)
        // Only the back button gets a content description.
        contentDescription = context.getString(R.string.cancel_action)
    }

    private val actionIcon = ImageView(context).apply {
        id = R.id.collapsing_app_bar_action
        setImageResource(R.drawable.ic_collapsing_app_bar_action)
    }

    init {
        // 48 dp converted to pixels and truncated, so at density 2.0 each icon is 96 by 96 px.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(navigationButton, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(actionIcon, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setNavigationOnClickListener(listener: View.OnClickListener) = navigationButton.setOnClickListener(listener)

    fun setActionIconOnClickListener(listener: View.OnClickListener) = actionIcon.setOnClickListener(listener)
}
