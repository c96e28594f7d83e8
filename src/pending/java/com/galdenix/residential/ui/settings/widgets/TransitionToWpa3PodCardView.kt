/*
 * A transition card that inflates its WPA3 layout at construction and later takes its opacity and
 * button icon from a FeatureStateSource.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.ui.cards.HiltTransitionCardView
import com.zenlafen.plume.iguana.R
import transition.FeatureStateSource
import viewutil.ModuleScope

class TransitionToWpa3PodCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HiltTransitionCardView(context, attrs, R.attr.cardViewStyle) {

    private val cardIconView: ImageView by lazy {
        findViewById<ImageView>(R.id.transition_to_wpa3_action_button)
    }

    init {
        ModuleScope.inflate(this, R.layout.cardview_transition_to_wpa3, true)
    }

    /**
     * The alpha dims the whole card, children included, while only the action button's image
     * changes.
     */
    fun renderTransitionState(transitionState: FeatureStateSource) {
        alpha = transitionState.alpha
        cardIconView.setImageResource(transitionState.iconRes)
    }
}
