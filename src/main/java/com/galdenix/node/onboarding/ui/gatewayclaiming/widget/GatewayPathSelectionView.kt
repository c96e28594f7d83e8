package com.galdenix.node.onboarding.ui.gatewayclaiming.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zenlafen.plume.iguana.R

/**
 * One gateway path option: a card (its title and text are its children in the
 * layout) that the user taps to choose it; an optional link child
 * (R.id.gateway_path_selection_link) opens more about it.
 */
class GatewayPathSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class SelectionState { Selected, Unselected }

    init {
        orientation = VERTICAL
        isClickable = true
    }

    fun setPathSelectionState(state: SelectionState) {
        isSelected = state == SelectionState.Selected
        isActivated = isSelected
    }

    fun setOnSelected(onSelected: () -> Unit) = setOnClickListener { onSelected() }

    fun setOnLinkClicked(onLinkClicked: () -> Unit) {
        findViewById<View>(R.id.gateway_path_selection_link)?.setOnClickListener { onLinkClicked() }
    }
}
