/*
 * Inflates its own message layout and, on every show, makes itself visible, sets alpha to zero and
 * starts an animator loaded from resources and targeted at this view; hide only toggles
 * visibility.
 */
package com.galdenix.common.ui.widget.valvador

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import commonui.R

internal class ValvaDorFloatingMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Loaded during property initialization, so it already exists when the init block sets its
     * target.
     */
    private val floatingAnimator: Animator =
        AnimatorInflater.loadAnimator(context, R.animator.device_typing_floating_message_animation)

    init {
        View.inflate(context, R.layout.device_typing_floating_message_view, this)
        floatingAnimator.setTarget(this)
    }

    private fun startAnimation() {
        floatingAnimator.start()
    }

    fun hide() {
        isVisible = false
    }

    fun show() {
        isVisible = true
        // The view starts fully transparent before the animator runs.
        alpha = 0f
        startAnimation()
    }
}
